/*
 * The runtime that values are written on: CURRENT holds the one this process runs, whose sdkLevel
 * is the device's API level.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.atomic.AtomicReference;

public final class RuntimeVersion {
   public static final AtomicReference CURRENT = new AtomicReference(new RuntimeVersion(Build.VERSION.SDK_INT));
   public final int sdkLevel;

   public RuntimeVersion(int sdkLevel) {
      this.sdkLevel = sdkLevel;
   }
}
