/*
 * Takes an answer of the Firebase Auth backend that signs a user in (kind 1, a custom token) or
 * updates the signed-in user (kind 2): the answer holds the user's tokens and account, and the
 * operation then completes.
 */
package unnamed;

public final class TokenResponseHandler implements ResponseHandler {
    public final AuthBackend backend;
    public final ResponseCallback callback;
    public final int kind;

    public TokenResponseHandler(AuthBackend backend, ResponseCallback callback, int kind) {
        this.backend = backend;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        AuthOperation operation = this.callback.operation();
        operation.tokenResponse = response;
        operation.accountInfo = response;
        operation.complete();
    }

    @Override
    public final void onFailure(String message) {
        this.callback.onFailure(message);
    }
}
