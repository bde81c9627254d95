/*
 * Window set-up for the game's full-screen windows: content is laid out behind transparent system
 * bars, and into short-edge display cutouts.
 */
package unnamed;

import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

public final class WindowHelper {
   private WindowHelper() {
   }

   public static void setupWindow(Window window) {
      setDecorFitsSystemWindows(window, false);
      window.setStatusBarColor(Color.TRANSPARENT);
      window.setNavigationBarColor(Color.TRANSPARENT);
      window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
   }

   public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
      WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
   }
}
