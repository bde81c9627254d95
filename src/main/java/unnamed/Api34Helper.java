/*
 * API 34 set-up of an activity before its onCreate: the opening transition is turned off, as
 * overridePendingTransition(0, 0) does below API 34.
 */
package unnamed;

import android.app.Activity;

public final class Api34Helper {
   private Api34Helper() {
   }

   public static void configureActivity(Activity activity) {
      activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
   }
}
