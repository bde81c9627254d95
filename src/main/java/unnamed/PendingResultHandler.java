/*
 * Handles messages posted to a looper for pending results. Code 1 carries a Pair of a callback and
 * the result it gets, code 2 completes a BasePendingResult with Status.RESULT_TIMEOUT, and any
 * other code is reported through Log.wtf with a new Exception that supplies the stack trace.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.base.zas;

public final class PendingResultHandler extends zas {
    public PendingResultHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                int length = String.valueOf(what).length();
                // The builder is presized to the digits of what plus 34, which is the length of
                // the fixed message prefix.
                Log.wtf("BasePendingResult", MessageText.withNumber(what, "Don't know how to handle message: ", new StringBuilder(length + 34)), new Exception());
                return;
            }
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
            return;
        }
        Pair pair = (Pair) message.obj;
        ResultCallback callback = (ResultCallback) pair.first;
        Result result = (Result) pair.second;
        try {
            callback.onResult(result);
        } catch (RuntimeException e) {
            BasePendingResult.zal(result);
            throw e;
        }
    }
}
