/*
 * A node of the article screens that can be released.
 */
package unnamed;

public interface ArticleNode {
   void release();
}
