/*
 * Runs one of several Firebase Auth backend operations, chosen by the integer type set in a
 * constructor: 0 confirms a password reset, 1 fetches reCAPTCHA parameters, 2 fetches reCAPTCHA
 * config, 3 links an email credential, 4 revokes a token, 5 records a FirebaseUI version, 6 signs
 * in with a custom token, 7 starts MFA enrollment, and any other value updates the profile.
 * execute installs a TaskResultBridge as resultHandler, then sends the payload through the
 * client's backend with a ResponseCallback wrapping the shared holder. complete later turns the
 * response fields stored on the superclass into the task result. The payload's class must match
 * the type, because execute casts it by type.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzacv;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Strings;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.internal.zzao;

public final class AuthTaskRequest extends AuthOperation {
    /**
     * Operation selector read by execute, complete and getOperationName. Values 0 to 7 each have
     * their own branch, and every other value falls through to the profile update.
     */
    public final int type;
    /**
     * Request object for the chosen operation. Its runtime class must match the cast that execute
     * applies for this type, or that cast throws ClassCastException.
     */
    public final Object payload;

    @Override
    public final void execute(TaskCompletionSource taskCompletionSource, AuthApiClient client) {
        int type = this.type;
        OperationHolder holder = this.callback;
        Object payload = this.payload;
        switch (type) {
            case 0: {
                // Every branch first installs the bridge that carries the eventual result or
                // failure into taskCompletionSource, and only then sends a request.
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                ResetPasswordRequest request = (ResetPasswordRequest) payload;
                // getClass() acts as a null check here: a null client throws NullPointerException
                // before any request is built.
                client.getClass();
                Preconditions.checkNotNull(request);
                String code = request.code;
                // An empty reset code is rejected here with IllegalArgumentException, before the
                // holder is checked.
                Preconditions.checkNotEmpty(code);
                Preconditions.checkNotNull(holder);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                Preconditions.checkNotEmpty(code);
                EndpointConfig endpoints = backend.endpoints;
                ApiResponseHandler handler = new ApiResponseHandler(backend, responseCallback, 2);
                ApiHost host = endpoints.primaryHost;
                // Posts the reset request to /resetPassword on the primary host, with the API key
                // added by buildUrl. The reply is parsed into ResetPasswordResponse and passed to
                // handler.
                HttpRequests.post(host.buildUrl("/resetPassword", endpoints.apiKey), request, handler, new ResetPasswordResponse(), host.headers);
                return;
            }
            case 1: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                EmptyRequest request = (EmptyRequest) payload;
                client.getClass();
                Preconditions.checkNotNull(request);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                EndpointConfig endpoints = backend.endpoints;
                ApiResponseHandler handler = new ApiResponseHandler(backend, responseCallback, 4);
                ApiHost host = endpoints.primaryHost;
                // A GET with no request body; the parsed RecaptchaParamResponse goes to handler.
                HttpRequests.get(host.buildUrl("/getRecaptchaParam", endpoints.apiKey), handler, new RecaptchaParamResponse(), host.headers);
                return;
            }
            case 2: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                StringPairRequest request = (StringPairRequest) payload;
                client.getClass();
                Preconditions.checkNotNull(request);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                EndpointConfig endpoints = backend.endpoints;
                ApiResponseHandler handler = new ApiResponseHandler(backend, responseCallback, 3);
                // reCAPTCHA config comes from the secondary host, not the primary one.
                ApiHost host = endpoints.secondaryHost;
                // request.second supplies the version query value, and the type 2 constructor
                // requires it to be non-empty.
                String url = StringConcat.concat(host.buildUrl("/recaptchaConfig", endpoints.apiKey), "&clientType=CLIENT_TYPE_ANDROID&version=", request.second);
                String tenantId = request.first;
                // The tenantId parameter is added only when request.first is non-empty. For
                // example, a null first leaves the URL ending at version=v2, while first "t1"
                // extends it with tenantId=t1.
                HttpRequests.get(!Strings.isNullOrEmpty(tenantId) ? StringConcat.concat(url, "&tenantId=", tenantId) : url, handler, new RecaptchaConfigResponse(), host.headers);
                return;
            }
            case 3: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                EmailAuthCredential emailAuthCredential = (EmailAuthCredential) payload;
                FirebaseUser firebaseUser = this.user;
                emailAuthCredential.getClass();
                // The passed credential object itself is changed: it receives the current user's
                // value and is marked for linking before it is sent, and it keeps these changes
                // afterwards. this.user must be set, or this line throws NullPointerException.
                emailAuthCredential.idToken = firebaseUser.zze();
                emailAuthCredential.forLinking = true;
                client.linkEmailAuthCredential(new EmailLinkRequest(emailAuthCredential, null, null), holder);
                return;
            }
            case 4: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                RevokeTokenRequest request = (RevokeTokenRequest) payload;
                client.getClass();
                Preconditions.checkNotNull(request);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                EndpointConfig endpoints = backend.endpoints;
                ApiResponseHandler handler = new ApiResponseHandler(backend, responseCallback, 5);
                // Token revocation also goes to the secondary host.
                ApiHost host = endpoints.secondaryHost;
                HttpRequests.post(host.buildUrl("/accounts:revokeToken", endpoints.apiKey), request, handler, new RevokeTokenResponse(), host.headers);
                return;
            }
            case 5: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                StringValue version = (StringValue) payload;
                client.getClass();
                Preconditions.checkNotNull(version);
                Preconditions.checkNotNull(holder);
                AuthBackend backend = client.backend;
                String versionValue = version.value;
                Logger logger = AuthApiClient.LOGGER;
                Preconditions.checkNotNull(logger);
                // No network call is made in this branch. It only sets the FirebaseUI version
                // header flag, which is true exactly when the version string is non-empty, and
                // then completes at once.
                RequestHeaders headers = backend.endpoints.requestHeaders();
                headers.getClass();
                headers.hasFirebaseUiVersion = !TextUtils.isEmpty(versionValue);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    AuthOperation operation = holder.operation;
                    int responseType = operation.responseType;
                    boolean expected = responseType == 9;
                    // The holder's operation must carry response type 9. Any other type makes
                    // checkState throw IllegalStateException with that type in the message.
                    Preconditions.checkState(expected, "Unexpected response type " + responseType);
                    // Completes the pending operation with no result instead of waiting for a
                    // server reply.
                    AuthOperation.completeEmpty(operation);
                } catch (RemoteException e) {
                    logger.e("RemoteException when setting FirebaseUI Version", e);
                }
                return;
            }
            case 6: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                StringPairRequest request = (StringPairRequest) payload;
                client.getClass();
                Preconditions.checkNotNull(request);
                Preconditions.checkNotNull(holder);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                EndpointConfig endpoints = backend.endpoints;
                // Custom-token sign-in uses TokenResponseHandler instead of ApiResponseHandler and
                // posts to the primary host.
                TokenResponseHandler handler = new TokenResponseHandler(backend, responseCallback, 1);
                ApiHost host = endpoints.primaryHost;
                HttpRequests.post(host.buildUrl("/verifyCustomToken", endpoints.apiKey), request, handler, new CustomTokenResponse(), host.headers);
                return;
            }
            case 7: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                MfaEnrollmentRequest request = (MfaEnrollmentRequest) payload;
                client.getClass();
                Preconditions.checkNotNull(holder);
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                // Enrollment is delegated to the backend. Only holder is null-checked here; the
                // request is not.
                client.backend.startMfaEnrollment(request, responseCallback);
                return;
            }
            default: {
                resultHandler = new TaskResultBridge(this, taskCompletionSource, 18);
                // Reads from this.user before any check runs, so a missing user fails here with
                // NullPointerException.
                String uid = this.user.zze();
                UserProfileChangeRequest userProfileChangeRequest = (UserProfileChangeRequest) payload;
                client.getClass();
                Preconditions.checkNotEmpty(uid);
                Preconditions.checkNotNull(userProfileChangeRequest);
                Preconditions.checkNotNull(holder);
                AuthBackend backend = client.backend;
                Logger logger = AuthApiClient.LOGGER;
                ResponseCallback responseCallback = new ResponseCallback(holder, logger);
                Preconditions.checkNotEmpty(uid);
                // The profile change is not posted directly. It is wrapped in a DeferredCall and
                // handed to backend.withFreshToken together with uid.
                backend.withFreshToken(uid, new DeferredCall(20, backend, userProfileChangeRequest, responseCallback, false));
                return;
            }
        }
    }

    @Override
    public final void complete() {
        // Runs once the response is in and decides, per type, what reaches the task.
        switch (this.type) {
            case 0:
                // Types 0, 4 and 5 deliver null, so callers see success without a value.
                deliverResult(null);
                return;
            case 1:
                // Types 1, 2 and 7 deliver the parsed response kept in a superclass field.
                deliverResult(recaptchaParam);
                return;
            case 2:
                deliverResult(recaptchaConfig);
                return;
            case 3: {
                // Builds the user from app and accountInfo and notifies the token listener first.
                // It then delivers the user wrapped in AuthUserResult; type 6 does the same.
                AuthUser authUser = zzacv.u(app, accountInfo);
                ((TokenListener) tokenListener).onTokenRefreshed(tokenResponse, authUser);
                deliverResult(new AuthUserResult(authUser));
                return;
            }
            case 4:
                deliverResult(null);
                return;
            case 5:
                deliverResult(null);
                return;
            case 6: {
                AuthUser authUser = zzacv.u(app, accountInfo);
                ((TokenListener) tokenListener).onTokenRefreshed(tokenResponse, authUser);
                deliverResult(new AuthUserResult(authUser));
                return;
            }
            case 7:
                deliverResult(enrollmentResponse);
                return;
            default:
                ((TokenListener) tokenListener).onTokenRefreshed(tokenResponse, zzacv.u(app, accountInfo));
                deliverResult(null);
                return;
        }
    }

    @Override
    public final String getOperationName() {
        // Any type outside 0 to 7 reports updateProfile, matching the default branches of execute
        // and complete.
        switch (this.type) {
            case 0:
                return "confirmPasswordReset";
            case 1:
                return "getRecaptchaParam";
            case 2:
                return "getRecaptchaConfig";
            case 3:
                return "linkEmailAuthCredential";
            case 4:
                return "revokeAccessToken";
            case 5:
                return "setFirebaseUIVersion";
            case 6:
                return "signInWithCustomToken";
            case 7:
                return "startMfaEnrollment";
            default:
                return "updateProfile";
        }
    }

    /**
     * Builds a type 1 reCAPTCHA parameter request with an EmptyRequest payload.
     */
    public AuthTaskRequest() {
        super(11);
        this.type = 1;
        this.payload = new EmptyRequest(17);
    }

    /**
     * Type 6 wraps a custom token, which must be non-empty, in first, with second alongside it.
     * Every other type requires a non-empty second, which execute's type 2 branch reads as the
     * version, with first read as the tenant id.
     */
    public AuthTaskRequest(int type, String first, String second) {
        super(type == 6 ? 2 : 10);
        this.type = type;
        switch (type) {
            case 6:
                Preconditions.checkNotEmpty(first, "token cannot be null or empty");
                StringPairRequest request = new StringPairRequest();
                Preconditions.checkNotEmpty(first);
                request.first = first;
                request.second = second;
                this.payload = request;
                break;
            default:
                Preconditions.checkNotEmpty(second);
                this.payload = new StringPairRequest(2, first, second);
                break;
        }
    }

    /**
     * Builds a type 7 MFA enrollment request. session.a must be non-empty and goes into the
     * request together with info.
     */
    public AuthTaskRequest(zzao session, String info) {
        super(12);
        this.type = 7;
        String idToken = session.a;
        Preconditions.checkNotEmpty(idToken);
        this.payload = new MfaEnrollmentRequest(idToken, info);
    }

    /**
     * Builds a type 5 request. A null or empty version is still accepted, and execute then sets
     * the header flag to false.
     */
    public AuthTaskRequest(String version) {
        super(9);
        this.type = 5;
        this.payload = new StringValue(version, false, 15);
    }

    /**
     * The caller picks the type. This suits safe-parcelable payloads such as the
     * EmailAuthCredential that type 3 casts to, or the UserProfileChangeRequest of the default
     * branch.
     */
    public AuthTaskRequest(AbstractSafeParcelable authPayload, int type) {
        super(2);
        this.type = type;
        this.payload = authPayload;
    }

    /**
     * Type 4 builds a revoke request from a non-null token, with tenantId passed first to
     * RevokeTokenRequest. Any other type builds a password reset (type 0), which requires a
     * non-empty code and a non-empty new password.
     */
    public AuthTaskRequest(String codeOrToken, String newPasswordOrIdToken, String tenantId, int type) {
        super(type == 4 ? 15 : 4);
        this.type = type;
        switch (type) {
            case 4:
                if (codeOrToken == null) {
                    // A null token ends construction with an exception, and the throw that follows
                    // keeps this branch from ever continuing.
                    Failures.throwNullPointer("Null token");
                    throw null;
                }
                this.payload = new RevokeTokenRequest(tenantId, codeOrToken, newPasswordOrIdToken);
                break;
            default:
                Preconditions.checkNotEmpty(codeOrToken, "code cannot be null or empty");
                Preconditions.checkNotEmpty(newPasswordOrIdToken, "new password cannot be null or empty");
                this.payload = new ResetPasswordRequest(codeOrToken, newPasswordOrIdToken, tenantId, 0);
                break;
        }
    }
}
