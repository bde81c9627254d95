/*
 * Handles messages posted to a looper for pending results. Code 1 carries a Pair, code 2 completes
 * a BasePendingResult with Status.i, and any other code is reported through Log.wtf with a new
 * Exception that supplies the stack trace.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends fx3 {
    public PendingResultHandler(Looper looper, int i) {
        super(looper, i);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                int length = String.valueOf(what).length();
                // The builder is presized to the digits of what plus 34, which is the length of
                // the fixed message prefix.
                Log.wtf("BasePendingResult", d81.j(what, "Don't know how to handle message: ", new StringBuilder(length + 34)), new Exception());
                return;
            }
            ((BasePendingResult) message.obj).Y(Status.i);
            return;
        }
        Pair pair = (Pair) message.obj;
        if (pair.first != null) {
            bn2.p();
            return;
        }
        e15 second = (e15) pair.second;
        try {
            throw null;
        } catch (RuntimeException e) {
            qh log = BasePendingResult.t;
            throw e;
        }
    }
}
