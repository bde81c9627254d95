/*
 * The Firebase Auth backend's endpoints and the calls that go to them. startMfaEnrollment starts
 * enrolling a second factor; withFreshToken runs a call with the user's ID token, taken as fresh.
 */
package unnamed;

public final class AuthBackend {
    public final EndpointConfig endpoints;

    public AuthBackend(EndpointConfig endpoints) {
        this.endpoints = endpoints;
    }

    public final void startMfaEnrollment(MfaEnrollmentRequest request, ResponseCallback callback) {
        ApiHost host = this.endpoints.secondaryHost;
        HttpRequests.post(host.buildUrl("/accounts/mfaEnrollment:start", this.endpoints.apiKey), request,
                new ApiResponseHandler(this, callback, 6), new MfaEnrollmentResponse(), host.headers);
    }

    public final void withFreshToken(String idToken, DeferredCall call) {
        call.run(idToken);
    }
}
