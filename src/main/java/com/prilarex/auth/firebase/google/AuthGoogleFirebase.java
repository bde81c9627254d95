/*
 * Connects native code to Google Sign-In and Firebase Authentication on Android, reporting results
 * back through the native onAuthComplete, onAuthError and onWithdrawAuthComplete callbacks tagged
 * with the caller's instance id. The constructor builds sign-in options around the manifest's web
 * client id, creates the sign-in client and registers for activity results. auth(true) attempts a
 * silent sign-in, while auth(false) launches the sign-in activity, whose answer arrives in
 * onActivityResult. Both paths hand the Google account to firebaseAuthWithGoogle, which signs in
 * to Firebase, and then fetchToken reports the user and ID token. The silentAttempt and
 * isWaitingActivityResult fields carry state between these asynchronous steps, and shutdown undoes
 * the listener registration.
 */
package com.prilarex.auth.firebase.google;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.prilarex.core.BlitzActivity;
import com.prilarex.core.PFLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PlayGamesAuthProvider;

import java.util.Collections;
import java.util.HashSet;

import unnamed.ErrorReporter;

/**
 * Handles only activity results carrying RC_SIGN_IN that arrive while an interactive launch is
 * pending.
 */
public final class AuthGoogleFirebase implements BlitzActivity.OnActivityResultListener {
    private static final String TAG = "auth_firebase";

    /**
     * Error kinds passed to onAuthError; errorCodeForStatus and errorCodeForException choose among
     * them, and NO_CACHED_SESSION_ERROR comes only from silent attempts.
     */
    private static final int NETWORK_ERROR         = 0;
    private static final int CANCELLED_ERROR       = 1;
    private static final int NO_CACHED_SESSION_ERROR = 2;
    private static final int GENERIC_ERROR         = 3;

    /**
     * Used both to launch the sign-in activity and to filter results in onActivityResult, so the
     * two uses always share this value.
     */
    private static final int RC_SIGN_IN = 9001;

    private BlitzActivity activity;
    /**
     * Passed unchanged as the first argument of every native callback.
     */
    private int instanceId;

    private FirebaseAuth auth;

    private GoogleSignInOptions signInOptions;
    private GoogleSignInClient googleSignInClient;

    /**
     * authWithPlayGames picks the credential provider in firebaseAuthWithGoogle. silentAttempt is
     * overwritten by each auth() call and read later by the Firebase callbacks, so a new auth()
     * before an earlier one finishes changes how that earlier failure is mapped.
     */
    private boolean authWithPlayGames;
    private boolean silentAttempt;
    private boolean isWaitingActivityResult;


    public static native void onAuthComplete(int instanceId, String name, String user_id, String token);
    public static native void onAuthError(int instanceId, int error, String error_msg);
    public static native void onWithdrawAuthComplete(int instanceId);

    /**
     * @param instanceId   identifier passed back to the native callbacks
     * @param activity     reference to BlitzActivity
     * @param playGamesAuth true if using Play Games authentication
     */
    public AuthGoogleFirebase(int instanceId, Object activity, boolean playGamesAuth) {
        // An activity argument that is not a BlitzActivity fails here with a ClassCastException.
        this.activity = (BlitzActivity) activity;
        this.auth = FirebaseAuth.getInstance();
        this.instanceId = instanceId;

        isWaitingActivityResult = false;

        String web_id = "";

        // A missing key yields the empty default, and a NameNotFoundException is swallowed; both
        // cases leave web_id empty and fall through to the check below.
        try {
            ApplicationInfo appInfo = this.activity.getPackageManager()
                .getApplicationInfo(
                    this.activity.getPackageName(),
                    PackageManager.GET_META_DATA
                );

            web_id = appInfo.metaData.getString("firebase_web_client_id", "");
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }

        // An empty id is reported, and then throw null raises a NullPointerException that aborts
        // construction, so no listener is ever registered.
        if (web_id.isEmpty()) {
            String error_msg = "You should define 'firebase_web_client_id' in your AndroidManifest.xml";
            ErrorReporter.report(error_msg);

            throw null;
        }

        // Play branch: starts from GoogleSignInOptions.y and rebuilds it with web_id in the server
        // client id slot; the precondition rejects defaults that already name a different server
        // client id.
        if (playGamesAuth) {
            authWithPlayGames = true;

            // Play branch: starts from the games defaults and asks for a server auth code for
            // web_id; the builder rejects defaults that already name a different server client id.
            signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestServerAuthCode(web_id)
                .build();
        } else {
            authWithPlayGames = false;

            // Non-Play branch: starts from the sign-in defaults and asks for the e-mail and an ID
            // token for web_id.
            signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(web_id)
                .build();
        }

        // Built once per instance; every later silent sign-in, interactive intent, sign-out and
        // revoke goes through this client.
        googleSignInClient = GoogleSignIn.getClient(this.activity, signInOptions);

        // Must stay registered while an interactive sign-in is pending, or its result never
        // reaches onActivityResult.
        this.activity.registerOnActivityResultListener(this);
    }

    /**
     * Only unregisters the listener; sign-in and Firebase tasks already in flight keep their
     * listeners and can still call the native callbacks.
     */
    public void shutdown() {
        activity.unregisterOnActivityResultListener(this);
    }

    /**
     * @param silent true for auto sign-in attempt
     */
    public void auth(boolean silent) {
        // Stored before any branch so that Firebase callbacks, which run later, map errors
        // according to this attempt's mode.
        silentAttempt = silent;

        // check if google play services not available
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();

        // Any result other than SUCCESS ends the attempt with GENERIC_ERROR before the sign-in
        // client is used.
        final int status = api.isGooglePlayServicesAvailable(googleSignInClient.getApplicationContext());

        if (status != ConnectionResult.SUCCESS) {
            String error_msg = "There is no Play Services";
            onAuthError(instanceId, GENERIC_ERROR, error_msg);

            return;
        }

        if (silent) {
            PFLog.d(TAG, "Google silent sign in");

            // Answers at once from the signed-in account that is still valid, else asks the
            // sign-in service; without one it fails with status 4 (sign-in required).
            Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
            task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    if (task.isSuccessful()) {
                        // The signed in account is stored in task.getResult();
                        PFLog.d(TAG, "Google silent sign in success");
                        GoogleSignInAccount account = task.getResult();
                        firebaseAuthWithGoogle(account);
                    } else {
                        Exception exception = task.getException();

                        PFLog.d(TAG, "Google silent sign in failed", exception);

                        // Codes 12500 to 12502 get fixed texts and all others get
                        // StatusMessages.describe; the error kind uses the silent table, so 12501
                        // gives CANCELLED_ERROR and 16 gives GENERIC_ERROR.
                        if (exception instanceof ApiException) {
                            ApiException e = (ApiException)exception;
                            int statusCode = e.getStatusCode();

                            String message;
                            switch (statusCode) {
                            case 12500:
                                message = "A non-recoverable sign in failure occurred";
                                break;
                            case 12501:
                                message = "Sign in action cancelled";
                                break;
                            case 12502:
                                message = "Sign-in in progress";
                                break;
                            default:
                                message = CommonStatusCodes.getStatusCodeString(statusCode);
                                break;
                            }

                            onAuthError(instanceId,
                                errorCodeForStatus(statusCode, true),
                                "Google silent sign in failed: ".concat(message)
                            );
                        } else {
                            // Any non-ApiException failure becomes GENERIC_ERROR, with the
                            // exception's message or "Unknown error".
                            onAuthError(instanceId, GENERIC_ERROR,
                                "Google silent sign in failed: "
                                +
                                errorDescription(exception)
                            );
                        }
                    }
                }
            });
        } else {
            PFLog.d(TAG, "Google interactive sign in");
            GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(this.googleSignInClient.getApplicationContext());

            // With a stored account, the launch waits for signOut to complete, whether it
            // succeeded or failed; otherwise it starts immediately.
            if (signedInAccount != null) {
                googleSignInClient.signOut().addOnCompleteListener(task -> auth_interactive());
            } else {
                auth_interactive();
            }
        }
    }

    /**
     * Public and callable without auth(); it does not set silentAttempt, so later Firebase errors
     * use whatever the last auth() call stored.
     */
    public void auth_interactive() {
        Intent intent = googleSignInClient.getSignInIntent();

        try {
            // A failed launch reports GENERIC_ERROR and returns before the flag is set, so a later
            // RC_SIGN_IN result is ignored.
            activity.startActivityForResult(intent, RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            PFLog.e(TAG, "Google sign in failed", e);
            onAuthError(instanceId, GENERIC_ERROR, errorDescription(e));

            return;
        }

        isWaitingActivityResult = true;
    }

    /**
     * Reads only stored state, without Firebase or network calls: true when a stored account
     * exists and its granted scopes contain every scope of signInOptions; no scopes make any stored
     * account count.
     */
    public boolean isAuthenticated() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        Scope[] scopes = signInOptions.getScopeArray();

        if (null == account)
            return false;

        HashSet<Scope> scopeSet = new HashSet<>();
        Collections.addAll(scopeSet, scopes);

        return new HashSet<>(account.getGrantedScopes()).containsAll(scopeSet);
    }

    /**
     * Firebase sign-out happens immediately; onWithdrawAuthComplete fires when revokeAccess
     * completes, whether or not it succeeded, and no error is ever reported.
     */
    public void withdrawAuth() {
        auth.signOut();

        googleSignInClient.revokeAccess().addOnCompleteListener(task -> onWithdrawAuthComplete(instanceId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clearing the flag before any other work makes a second delivery of the same result a
        // no-op.
        if (! isWaitingActivityResult || requestCode != RC_SIGN_IN) { return; }

        isWaitingActivityResult = false;

        // Without an account in the result the task fails with the result's status (12501 when
        // the user cancelled, internal error without any data).
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            // getResult(ApiException.class) rethrows an ApiException failure as is and wraps any
            // other failure in RuntimeExecutionException, hence the two catch blocks.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            PFLog.d(TAG, "Google sign in success");
            firebaseAuthWithGoogle(account);
        } catch (ApiException e) {
            PFLog.e(TAG, "Google sign in failed", e);

            int statusCode = e.getStatusCode();
            String message;
            switch (statusCode) {
            case 12500:
                message = "A non-recoverable sign in failure occurred";
                break;
            case 12501:
                message = "Sign in action cancelled";
                break;
            case 12502:
                message = "Sign-in in progress";
                break;
            default:
                message = CommonStatusCodes.getStatusCodeString(statusCode);
                break;
            }

            // Uses the interactive table, so status 4 gives GENERIC_ERROR and 16 gives
            // CANCELLED_ERROR; unlike the silent path, the message has no prefix.
            onAuthError(instanceId, errorCodeForStatus(e.getStatusCode(), false), message);
        } catch (RuntimeExecutionException e) {
            PFLog.e(TAG, "Google sign in failed", e);
            onAuthError(instanceId, GENERIC_ERROR, errorDescription(e));
        }
    }

    /**
     * Shared final step of both sign-in paths; its callbacks read silentAttempt to choose error
     * kinds.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential;
        if (authWithPlayGames) {
            // Play Games credentials are built from the account's server auth code, while Google
            // credentials pass the account's ID token with no access token.
            credential = PlayGamesAuthProvider.getCredential(acct.getServerAuthCode());
            PFLog.d(TAG, "signing in PlayGames credential...");

            // create the Play Games client and attach its popups to the content view
            GamesClient gamesClient = Games.getGamesClient(activity, acct);
            // Nothing here waits on this call; the Firebase sign-in below starts right away.
            View view = activity.findViewById(android.R.id.content);
            gamesClient.setViewForPopups(view);
        } else {
            credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
            PFLog.d(TAG, "signing in Google credential...");
        }

        Task<AuthResult> auth_task = auth.signInWithCredential(credential);
        // The listener is tied to the activity, so Play services drops it if the activity stops
        // before completion; fetchToken's listener has no such binding.
        auth_task.addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                try {
                    // getResult throws RuntimeExecutionException when the task failed;
                    // errorCodeForException then looks through its causes.
                    AuthResult result = task.getResult();
                    PFLog.d(TAG, "signInWithCredential: success");

                    FirebaseUser user = result.getUser();
                    fetchToken(user);

                } catch (RuntimeExecutionException e) {
                    PFLog.e(TAG, "signInWithCredential: failure", e);
                    onAuthError(instanceId, errorCodeForException(e, silentAttempt), errorDescription(e));
                }
            }
        });
    }

    private void fetchToken(final FirebaseUser user) {
        // Passing false means no forced refresh, so a cached ID token may be returned.
        Task<GetTokenResult> token_task = user.getIdToken(false);
        token_task.addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(Task<GetTokenResult> task) {
                try {
                    GetTokenResult result = task.getResult();
                    PFLog.d(TAG, "getIdToken: success");

                    // Success ends the chain: display name, uid and token go to native code in a
                    // single call.
                    onAuthComplete(instanceId, user.getDisplayName(), user.getUid(), result.getToken());

                } catch (RuntimeExecutionException e) {
                    PFLog.e(TAG, "fetchToken: failure", e);
                    onAuthError(instanceId, errorCodeForException(e, silentAttempt), errorDescription(e));
                }
            }
        });
    }

    /**
     * Codes 4 and 16 depend on mode: silent gives NO_CACHED_SESSION_ERROR and GENERIC_ERROR,
     * interactive gives GENERIC_ERROR and CANCELLED_ERROR; 12501 is always CANCELLED_ERROR; 7, 15,
     * 21 and 22 give NETWORK_ERROR; anything else gives GENERIC_ERROR.
     */
    private static int errorCodeForStatus(int statusCode, boolean silent) {
        switch (statusCode) {
        case CommonStatusCodes.SIGN_IN_REQUIRED:
            if (silent) {
                return NO_CACHED_SESSION_ERROR;
            } else {
                return GENERIC_ERROR;
            }
        case CommonStatusCodes.CANCELED:
            if (silent) {
                return GENERIC_ERROR;
            } else {
                return CANCELLED_ERROR;
            }
        case 12501:
            return CANCELLED_ERROR;
        case CommonStatusCodes.NETWORK_ERROR:
        case CommonStatusCodes.TIMEOUT:
        case CommonStatusCodes.RECONNECTION_TIMED_OUT_DURING_UPDATE:
        case CommonStatusCodes.RECONNECTION_TIMED_OUT:
            return NETWORK_ERROR;
        default:
            return GENERIC_ERROR;
        }
    }

    /**
     * Walks the cause chain from the outermost exception and returns on the first match; for
     * example, a RuntimeExecutionException wrapping FirebaseAuthInvalidUserException gives
     * NO_CACHED_SESSION_ERROR when silent, but when interactive the walk continues and ends with
     * GENERIC_ERROR unless a FirebaseNetworkException appears deeper in the chain.
     */
    private static int errorCodeForException(Exception exception, boolean silent) {
        Throwable e = exception;
        while (e != null) {
            if (e instanceof FirebaseNetworkException) {
                return NETWORK_ERROR;
            } else if (silent &&
               (e instanceof FirebaseAuthInvalidUserException
                || e instanceof FirebaseAuthInvalidCredentialsException))
            {
                return NO_CACHED_SESSION_ERROR;
            }
            e = e.getCause();
        }

        return GENERIC_ERROR;
    }

    /**
     * Both a null exception and a null message produce "Unknown error", so onAuthError never
     * receives a null text from here.
     */
    private static String errorDescription(Exception e) {
        return (e != null) ?
               (e.getMessage() != null) ? e.getMessage() : "Unknown error"
               :
               "Unknown error";
    }

}
