/*
 * Stand-in for Google Sign-In (a service these machines lack), written for this project with only
 * the members the sign-in module calls. It signs in plainly with the Google accounts of the
 * simulated device (AccountManager, type com.google; user data display_name): the account's id
 * is derived from its e-mail, and its ID token (JWT-shaped, unsigned) and server auth code from
 * the id and the web client id. The app's signed-in account is kept in its preferences.
 * Interactive sign-in goes through SignInHubActivity, which answers for the device's account.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignIn {
    static final String EXTRA_EMAIL = "email";
    private static final String STORE = "com.google.android.gms.signin";

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    /** The account the app signed in with last, or null after sign-out. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String email = store.getString("email", null);
        if (email == null) {
            return null;
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String scope : store.getString("scopes", "").split(" ")) {
            if (!scope.isEmpty()) {
                scopes.add(new Scope(scope));
            }
        }
        return account(context, email, store.getString("client", null), scopes);
    }

    /**
     * The result of SignInHubActivity: the chosen account, else its status (12501 when the user
     * cancelled), or status 8 (internal error) without a result.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_EMAIL)) {
            return Tasks.forException(new ApiException(new Status(data == null ? 8 : data.getIntExtra("status", 8))));
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String scope : data.getStringArrayExtra("scopes")) {
            scopes.add(new Scope(scope));
        }
        return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra("name"), data.getStringExtra("idToken"), data.getStringExtra("serverAuthCode"), scopes));
    }

    static Intent toIntent(GoogleSignInAccount account) {
        String[] scopes = new String[account.getGrantedScopes().size()];
        int i = 0;
        for (Scope scope : account.getGrantedScopes()) {
            scopes[i++] = scope.getScopeUri();
        }
        return new Intent().putExtra("id", account.getId()).putExtra(EXTRA_EMAIL, account.getEmail())
                .putExtra("name", account.getDisplayName()).putExtra("idToken", account.getIdToken())
                .putExtra("serverAuthCode", account.getServerAuthCode()).putExtra("scopes", scopes);
    }

    static Task<GoogleSignInAccount> signIn(Context context, GoogleSignInOptions options, String email) {
        GoogleSignInAccount account = account(context, email, options.serverClientId, options.scopes);
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(12500)));
        }
        StringBuilder scopes = new StringBuilder();
        for (Scope scope : options.scopes) {
            scopes.append(scope.getScopeUri()).append(' ');
        }
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putString("email", email).putString("client", options.serverClientId)
                .putString("scopes", scopes.toString().trim()).apply();
        return Tasks.forResult(account);
    }

    static void signOut(Context context) {
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /** The device's Google account with that e-mail, as a signed-in account, or null when the device has none. */
    static GoogleSignInAccount account(Context context, String email, String serverClientId, Set<Scope> scopes) {
        AccountManager accounts = AccountManager.get(context);
        for (Account device : accounts.getAccountsByType("com.google")) {
            if (device.name.equals(email)) {
                String name = accounts.getUserData(device, "display_name");
                String id = new BigInteger(1, sha256(email)).toString().substring(0, 21);
                return new GoogleSignInAccount(id, email, name, idToken(id, email, name, serverClientId),
                        "4/" + encode((id + ":" + serverClientId).getBytes(StandardCharsets.UTF_8)), scopes);
            }
        }
        return null;
    }

    private static String idToken(String id, String email, String name, String audience) {
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                    .put("sub", id).put("email", email).put("name", name);
            return encode("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + encode(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
