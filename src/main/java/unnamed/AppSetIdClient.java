/*
 * Google Play services client for the app set ID service. It supplies the service descriptor,
 * start action, minimum Play services APK version and API features that the base GmsClient uses to
 * bind, and it turns the returned binder into an AppSetIdServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AppSetIdClient extends GmsClient {
   public AppSetIdClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks connectionListener, OnConnectionFailedListener failedListener) {
      super(context, looper, id, settings, connectionListener, failedListener);
   }

   @Override
   public final String getServiceDescriptor() {
      return "com.google.android.gms.appset.internal.IAppSetService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.appset.service.START";
   }

   @Override
   public final boolean requiresGooglePlayServices() {
      return true;
   }

   @Override
   public final int getMinApkVersion() {
      return 212800000;
   }

   @Override
   public final Feature[] getApiFeatures() {
      return AppSetIdFeatures.FEATURES;
   }

   @Override
   public final IInterface createServiceInterface(IBinder binder) {
      // A null binder returns null instead of a proxy.
      if (binder == null) {
         return null;
      } else {
         // If the binder is in the same process and already implements the proxy type, that object
         // is returned; otherwise the binder is wrapped in a new proxy.
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
         if (localInterface instanceof AppSetIdServiceProxy) {
            return (AppSetIdServiceProxy) localInterface;
         }

         return new AppSetIdServiceProxy(binder);
      }
   }
}
