/*
 * Draws the support chat's icons in a given colour (a packed colour long). Nothing here draws
 * them: the app has no composable UI toolkit to draw with.
 */
package unnamed;

public final class IconRenderer {
   private IconRenderer() {
   }

   public static void renderPrimary(long color, Object modifier, ComposerScope composer, int changed) {
   }

   public static void renderSecondary(long color, Object modifier, ComposerScope composer, int changed) {
   }
}
