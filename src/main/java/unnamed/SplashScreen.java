/*
 * The splash screen of an activity. install() runs before the activity's onCreate; the splash is
 * the window background of the activity's theme, so nothing is swapped. While a keep-on-screen
 * condition holds, the content is not drawn, so the splash stays on screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SplashScreen {
   public final Activity activity;

   public interface KeepOnScreenCondition {
      boolean shouldKeepOnScreen();
   }

   public SplashScreen(Activity activity) {
      this.activity = activity;
   }

   public void install() {
   }

   public void setKeepOnScreenCondition(final KeepOnScreenCondition condition) {
      final View content = this.activity.findViewById(android.R.id.content);
      content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
         @Override
         public boolean onPreDraw() {
            if (condition.shouldKeepOnScreen()) {
               return false;
            }
            content.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
         }
      });
   }
}
