/*
 * A helper of the article screens that an article lambda hands its node to.
 */
package unnamed;

public final class vd7 {
   private vd7() {
   }

   public static void G(p10 node) {
   }
}
