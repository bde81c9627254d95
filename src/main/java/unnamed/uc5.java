/*
 * Semantics property keys of the article screens that an article lambda sets with no value (Unit).
 */
package unnamed;

public final class uc5 {
   public static final xc5 w = new xc5();
   public static final xc5 x = new xc5();

   private uc5() {
   }
}
