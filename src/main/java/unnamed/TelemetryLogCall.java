/*
 * A remote call of ApiClient; kind 13 logs the client telemetry data (request) through the client
 * telemetry service and completes the task with no result.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zal;
import com.google.android.gms.common.internal.service.zaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryLogCall implements RemoteCall<Object, TaskCompletionSource<Void>> {
    public final Object request;
    public final int kind;

    public TelemetryLogCall(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void accept(Object client, TaskCompletionSource<Void> source) throws RemoteException {
        ((zal) ((zaz) client).getService()).zae((TelemetryData) this.request);
        source.trySetResult(null);
    }
}
