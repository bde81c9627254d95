/*
 * Client side of a binder interface: it writes the interface descriptor at the start of each
 * parcel it hands out and sends transactions to the remote binder, one-way or waiting for the
 * reply. kind tells which interface the proxy speaks for.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy {
   public final IBinder remote;
   public final String descriptor;
   public final int kind;

   public BinderProxy(IBinder remote, String descriptor, int kind) {
      this.remote = remote;
      this.descriptor = descriptor;
      this.kind = kind;
   }

   public final Parcel obtainParcel() {
      Parcel parcel = Parcel.obtain();
      parcel.writeInterfaceToken(this.descriptor);
      return parcel;
   }

   public final void transactOneWay(Parcel data, int code) {
      try {
         this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
      } catch (RemoteException e) {
         throw e.rethrowAsRuntimeException();
      } finally {
         data.recycle();
      }
   }

   public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RemoteException | RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }
      return reply;
   }
}
