/*
 * A helper of the article screens that an article lambda hands its node to.
 */
package unnamed;

public final class ArticleNodeHelper {
   private ArticleNodeHelper() {
   }

   public static void G(ArticleNode node) {
   }
}
