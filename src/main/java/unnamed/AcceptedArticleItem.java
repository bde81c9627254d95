/*
 * An item of the help center article screens that an article lambda accepts.
 */
package unnamed;

public final class AcceptedArticleItem {
}
