/*
 * Records once, at class initialization, whether the device runs API level 34 or later.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelChecks {
   public static final boolean IS_API_34_OR_LATER;

   static {
      boolean atLeast34;
      if (Build.VERSION.SDK_INT >= 34) {
         atLeast34 = true;
      } else {
         atLeast34 = false;
      }

      IS_API_34_OR_LATER = atLeast34;
   }
}
