/*
 * Hands the result or the failure of a Firebase Auth operation to the task that waits for it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultBridge {
    public final AuthOperation operation;
    public final TaskCompletionSource source;
    public final int kind;

    public TaskResultBridge(AuthOperation operation, TaskCompletionSource source, int kind) {
        this.operation = operation;
        this.source = source;
        this.kind = kind;
    }

    public final void setResult(Object result) {
        this.source.setResult(result);
    }

    public final void setFailure(Exception failure) {
        this.source.setException(failure);
    }
}
