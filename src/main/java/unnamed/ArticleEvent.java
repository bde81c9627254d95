/*
 * An event of the help center article screens that the article lambdas ignore.
 */
package unnamed;

public final class ArticleEvent {
}
