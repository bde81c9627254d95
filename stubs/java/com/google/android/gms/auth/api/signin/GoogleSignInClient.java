/*
 * Stand-in for Google Sign-In (a service these machines lack), written for this project. See
 * GoogleSignIn.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Signs in again with the account the app signed in with last, when it asked for the same web
     * client and at least these scopes and the device still has it; else status 4 (sign-in
     * required).
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(context);
        if (last != null && last.getGrantedScopes().containsAll(options.scopes)
                && GoogleSignIn.account(context, last.getEmail(), options.serverClientId, options.scopes) != null) {
            return GoogleSignIn.signIn(context, options, last.getEmail());
        }
        return Tasks.forException(new ApiException(new Status(4)));
    }

    public Intent getSignInIntent() {
        String[] scopes = new String[options.scopes.size()];
        int i = 0;
        for (Scope scope : options.scopes) {
            scopes[i++] = scope.getScopeUri();
        }
        return new Intent(context, SignInHubActivity.class)
                .putExtra("client", options.serverClientId).putExtra("scopes", scopes);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signOut(context);
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.signOut(context);
        return Tasks.forResult(null);
    }
}
