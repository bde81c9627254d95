/*
 * Stand-in for Google Sign-In's sign-in screen (a service these machines lack), written for this
 * project: it signs in with the simulated device's Google account (the first one) for the web
 * client and scopes it is started with, and answers RESULT_OK with the account; a device without a
 * Google account answers RESULT_CANCELED with status 12501, as when the user cancels.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED, new Intent().putExtra("status", 12501));
        } else {
            GoogleSignInOptions.Builder options = new GoogleSignInOptions.Builder();
            for (String scope : getIntent().getStringArrayExtra("scopes")) {
                options.requestScope(new Scope(scope));
            }
            String client = getIntent().getStringExtra("client");
            if (client != null) {
                options.requestIdToken(client);
            }
            Task<GoogleSignInAccount> signedIn = GoogleSignIn.signIn(this, options.build(), accounts[0].name);
            setResult(RESULT_OK, GoogleSignIn.toIntent(signedIn.getResult()));
        }
        finish();
    }
}
