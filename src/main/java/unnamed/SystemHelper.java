/*
 * Platform calls of the core: a surface's frame rate (API 31 and later) and the process's recorded
 * exit reasons (API 30 and later), newest first.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.view.Surface;

public final class SystemHelper {
   private SystemHelper() {
   }

   public static void setFrameRate(Surface surface, float rate) {
      surface.setFrameRate(rate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT, Surface.CHANGE_FRAME_RATE_ONLY_IF_SEAMLESS);
   }

   public static Iterable<ApplicationExitInfo> getExitReasons(ActivityManager activityManager) {
      return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
   }
}
