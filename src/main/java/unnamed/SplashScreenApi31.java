/*
 * The splash screen from API 31, where the system shows it itself; the keep-on-screen condition
 * holds the first frame as below API 31.
 */
package unnamed;

import android.app.Activity;

public final class SplashScreenApi31 extends SplashScreen {
   public SplashScreenApi31(Activity activity) {
      super(activity);
   }
}
