/*
 * An event handler of the measurement service: it receives logged events and answers its status.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface IEventHandler {
   void onEvent(long timestamp, Bundle params, String origin, String name);

   int getStatusCode() throws RemoteException;
}
