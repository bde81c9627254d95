/*
 * A state of an article's content; ExcludedContentState is one of its kinds.
 */
package unnamed;

public class ArticleContentState {
}
