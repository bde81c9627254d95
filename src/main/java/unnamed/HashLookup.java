/*
 * Draws the content that a composable lambda hands a packed long to. Nothing here draws it: the
 * app has no composable UI toolkit to draw with.
 */
package unnamed;

public final class HashLookup {
   private HashLookup() {
   }

   public static void lookup(long value, ComposerScope composer, int changed) {
   }
}
