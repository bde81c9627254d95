/*
 * The process-wide state of the engine's native libraries: one flag that is set once they are
 * loaded, the lock that the loading runs under, and the names of the libraries to load, read from
 * the manifest meta-data com.prilarex.libraries (";"-separated, in load order).
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLibLoader {
   public static final AtomicBoolean librariesLoaded = new AtomicBoolean(false);
   public static final Object lock = new Object();

   private NativeLibLoader() {
   }

   public static String[] getLibraryNames(Context context) {
      Bundle metaData;
      try {
         metaData = context.getPackageManager()
               .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
         throw new IllegalStateException(e);
      }
      String names = metaData == null ? null : metaData.getString("com.prilarex.libraries");
      if (names == null || names.isEmpty()) {
         return new String[0];
      }
      return names.split(";");
   }
}
