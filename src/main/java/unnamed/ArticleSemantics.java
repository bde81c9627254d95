/*
 * Semantics property keys of the article screens that an article lambda sets with no value (Unit).
 */
package unnamed;

public final class ArticleSemantics {
   public static final SemanticsKey w = new SemanticsKey();
   public static final SemanticsKey x = new SemanticsKey();

   private ArticleSemantics() {
   }
}
