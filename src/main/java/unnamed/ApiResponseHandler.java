/*
 * Takes an answer of the Firebase Auth backend for an operation: kind 3 is the reCAPTCHA config,
 * kind 4 the reCAPTCHA parameters, kind 6 the MFA enrollment; the other kinds (2, a password reset,
 * 5, a revoked token) carry nothing. The operation then completes.
 */
package unnamed;

public final class ApiResponseHandler implements ResponseHandler {
    public final AuthBackend backend;
    public final ResponseCallback callback;
    public final int kind;

    public ApiResponseHandler(AuthBackend backend, ResponseCallback callback, int kind) {
        this.backend = backend;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        AuthOperation operation = this.callback.operation();
        switch (this.kind) {
            case 3:
                operation.recaptchaConfig = response;
                break;
            case 4:
                operation.recaptchaParam = response;
                break;
            case 6:
                operation.enrollmentResponse = response;
                break;
            default:
                break;
        }
        operation.complete();
    }

    @Override
    public final void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
