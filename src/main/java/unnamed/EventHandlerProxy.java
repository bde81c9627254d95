/*
 * Client side of a binder interface. onEvent marshals its arguments into a parcel and sends a
 * one-way transaction, while getStatusCode sends a transaction and reads an int from the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BinderProxy implements IEventHandler {
   public EventHandlerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 6);
   }

   @Override
   public final void onEvent(long timestamp, Bundle params, String origin, String name) {
      Parcel parcel = this.obtainParcel();
      // The write order is origin, name, bundle, timestamp, not the parameter order; the receiving
      // side has to read in this same order.
      parcel.writeString(origin);
      parcel.writeString(name);
      ParcelUtils.writeBundle(parcel, params);
      parcel.writeLong(timestamp);
      this.transactOneWay(parcel, 1);
   }

   @Override
   public final int getStatusCode() throws RemoteException {
      Parcel reply = this.transactForReply(this.obtainParcel(), 2);
      int status = reply.readInt();
      // The reply parcel is recycled only after its int has been read.
      reply.recycle();
      return status;
   }
}
