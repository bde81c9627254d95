/*
 * A Firebase Auth call to the backend. execute sends it and leaves the answer to the operation's
 * holder (callback); complete turns the answer the operation got into its result, which
 * deliverResult hands to the task through resultHandler. responseType tells what kind of answer
 * the operation waits for. The signed-in user, the app, the token listener and the answers
 * (tokens, account info, reCAPTCHA parameters and config, MFA enrollment) are kept on the
 * operation.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;

public abstract class AuthOperation {
    public final int responseType;
    public final OperationHolder callback;
    public TaskResultBridge resultHandler;
    public FirebaseApp app;
    public FirebaseUser user;
    public Object tokenListener;
    public Object tokenResponse;
    public Object accountInfo;
    public Object recaptchaParam;
    public Object recaptchaConfig;
    public Object enrollmentResponse;

    public AuthOperation(int responseType) {
        this.responseType = responseType;
        this.callback = new OperationHolder(this);
    }

    public abstract void execute(TaskCompletionSource taskCompletionSource, AuthApiClient client);

    public abstract void complete();

    public abstract String getOperationName();

    public final void deliverResult(Object result) {
        this.resultHandler.setResult(result);
    }

    /** Completes an operation whose answer carries nothing. */
    public static void completeEmpty(AuthOperation operation) {
        operation.complete();
    }
}
