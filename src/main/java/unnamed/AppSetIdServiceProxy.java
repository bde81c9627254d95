/*
 * Client side of the app set ID service's binder
 * (com.google.android.gms.appset.internal.IAppSetService).
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetIdServiceProxy implements IInterface {
   public final IBinder remote;

   public AppSetIdServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
