/*
 * The helper that two of the article lambdas forward their value to; it hands the value on as it
 * is.
 */
package unnamed;

public final class ArticleValues {
   private ArticleValues() {
   }

   public static Object passOn(PassedArticleValue value) {
      return value;
   }
}
