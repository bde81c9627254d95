/*
 * A rendering of the help center article screens that an article lambda hands back as it is.
 */
package unnamed;

public final class ArticleRendering {
}
