/*
 * One kind of an article content state (ArticleContentState), the one that the content-state
 * filter of MultiCaseFunction (case 12) leaves out.
 */
package unnamed;

public final class ExcludedContentState extends ArticleContentState {
}
