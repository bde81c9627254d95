/*
 * Stand-in for Firebase Auth (not served; its servers cannot be reached here), written for this
 * project with only the members the sign-in module calls. It turns a Google or Play Games
 * credential into a Firebase user as the service does, locally: the credential must be well
 * formed (a Google ID token, or a server auth code, as the sign-in stand-in makes them), the
 * user's uid is derived from the Google account id, and the user keeps the account's name. Without
 * a connected network the service cannot be reached (FirebaseNetworkException).
 */
package com.google.firebase.auth;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!online()) {
            return Tasks.forException(new FirebaseNetworkException("A network error (such as timeout, interrupted connection or unreachable host) has occurred."));
        }
        String accountId;
        String name = null;
        try {
            if (credential.provider.equals("google.com")) {
                JSONObject claims = new JSONObject(new String(
                        Base64.decode(credential.token.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                accountId = claims.getString("sub");
                name = claims.optString("name", null);
            } else {
                String code = new String(Base64.decode(credential.token.substring(2), Base64.URL_SAFE), StandardCharsets.UTF_8);
                accountId = code.substring(0, code.indexOf(':'));
            }
        } catch (Exception malformed) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = new FirebaseUser(uid(accountId), name);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    private static String uid(String accountId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(accountId.getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, digest).toString(36).substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean online() {
        ConnectivityManager connectivity = FirebaseApp.getInstance().getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
