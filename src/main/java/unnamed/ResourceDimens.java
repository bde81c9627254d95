/*
 * Reads a dimension resource for a composable, in density-independent units.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourceDimens {
   private ResourceDimens() {
   }

   public static float dimensionResource(int id, ComposerScope composer) {
      Resources resources = composer.getContext().getResources();
      return resources.getDimension(id) / resources.getDisplayMetrics().density;
   }
}
