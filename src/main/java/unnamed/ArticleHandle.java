/*
 * A handle of the article screens that an article lambda closes.
 */
package unnamed;

public interface ArticleHandle {
   void close();
}
