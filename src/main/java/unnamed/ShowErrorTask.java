/*
 * A small task with two arguments whose kind picks what it does. Kind 3 plays a vibration (the
 * haptic engine, the effect); kind 4 shows a bootstrap failure (the activity, the error) in the
 * activity's error dialog.
 */
package unnamed;

import android.os.VibrationEffect;

import com.prilarex.haptic.BlitzHapticEngine;
import com.telberex.uflm.BootstrapActivity;

public final class ShowErrorTask implements Runnable {
   public final Object first;
   public final Object second;
   public final int kind;

   public ShowErrorTask(Object first, Object second, int kind) {
      this.first = first;
      this.second = second;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 3:
            BlitzHapticEngine.doVibrate((BlitzHapticEngine) this.first, (VibrationEffect) this.second);
            return;
         case 4:
            BootstrapActivity.logBootstrap("BOOTSTRAP failed - " + this.second);
            ((BootstrapActivity) this.first).showErrorDialog("UFL", "The game failed to start: " + this.second);
            return;
      }
   }
}
