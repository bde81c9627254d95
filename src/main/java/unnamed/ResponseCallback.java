/*
 * Where the backend's answers for a holder's operation go: a failure is logged and fails the
 * operation's task.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;
import com.google.firebase.FirebaseException;

public final class ResponseCallback {
    public final OperationHolder holder;
    public final Logger logger;

    public ResponseCallback(OperationHolder holder, Logger logger) {
        this.holder = holder;
        this.logger = logger;
    }

    public final AuthOperation operation() {
        return this.holder.operation;
    }

    public final void onFailure(String message) {
        AuthOperation operation = operation();
        this.logger.e("%s failed: %s", operation.getOperationName(), message);
        operation.resultHandler.setFailure(new FirebaseException(message));
    }
}
