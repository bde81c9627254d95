/*
 * An attachment item of an article rendering (its onAttachmentItemClicked callback's argument).
 */
package unnamed;

public final class ArticleAttachmentItem {
}
