/*
 * An item of the help center article screens; the article lambdas accept every one.
 */
package unnamed;

public final class ArticleItem {
}
