/*
 * A loading update of an article rendering (its onLoadingUpdated callback's argument).
 */
package unnamed;

public final class ArticleLoadingUpdate {
}
