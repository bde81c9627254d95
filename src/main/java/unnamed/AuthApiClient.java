/*
 * Sends Firebase Auth's calls to the backend. linkEmailAuthCredential links an email credential to
 * the signed-in user; the answer carries the user's account and tokens.
 */
package unnamed;

import com.google.android.gms.common.logging.Logger;

public final class AuthApiClient {
    public static final Logger LOGGER = new Logger("FirebaseAuth", "AuthApiClient");
    public final AuthBackend backend;

    public AuthApiClient(AuthBackend backend) {
        this.backend = backend;
    }

    public final void linkEmailAuthCredential(EmailLinkRequest request, OperationHolder holder) {
        EndpointConfig endpoints = this.backend.endpoints;
        ApiHost host = endpoints.primaryHost;
        TokenResponseHandler handler = new TokenResponseHandler(this.backend, new ResponseCallback(holder, LOGGER), 2);
        HttpRequests.post(host.buildUrl("/verifyPassword", endpoints.apiKey), request, handler, new AccountResponse(), host.headers);
    }
}
