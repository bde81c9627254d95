/*
 * A small task with two arguments whose kind picks what it does. Kind 3 plays a vibration (the
 * haptic engine, the effect); kind 4 shows a bootstrap failure (the activity, the error) in the
 * activity's error dialog; kind 8 hands a FileBackedStorage's new value (the listeners, the
 * storage) to each listener.
 */
package unnamed;

import android.os.VibrationEffect;

import com.prilarex.haptic.BlitzHapticEngine;
import com.telberex.uflm.BootstrapActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TwoArgumentTask implements Runnable {
   public final Object first;
   public final Object second;
   public final int kind;

   public TwoArgumentTask(Object first, Object second, int kind) {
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
         case 8:
            for (Object listener : (List) this.first) {
               ((Function1) listener).invoke(((FileBackedStorage) this.second).cachedValue);
            }
            return;
      }
   }
}
