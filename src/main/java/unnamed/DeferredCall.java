/*
 * A Firebase Auth call that waits for the user's ID token; kind 20 updates the user's profile with
 * the request, and the answer holds the user's account and tokens.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DeferredCall {
    public final int kind;
    public final AuthBackend backend;
    public final Object request;
    public final ResponseCallback callback;
    public final boolean flag;

    public DeferredCall(int kind, AuthBackend backend, Object request, ResponseCallback callback, boolean flag) {
        this.kind = kind;
        this.backend = backend;
        this.request = request;
        this.callback = callback;
        this.flag = flag;
    }

    public final void run(String idToken) {
        Map<String, Object> body = new HashMap<>();
        body.put("idToken", idToken);
        body.put("profile", this.request);
        ApiHost host = this.backend.endpoints.primaryHost;
        HttpRequests.post(host.buildUrl("/setAccountInfo", this.backend.endpoints.apiKey), body,
                new TokenResponseHandler(this.backend, this.callback, 2), new AccountResponse(), host.headers);
    }
}
