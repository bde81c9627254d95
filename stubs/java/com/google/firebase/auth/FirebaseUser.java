/*
 * Stand-in for Firebase Auth (not served), written for this project. See FirebaseAuth.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
    private final String uid;
    private final String displayName;

    FirebaseUser(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The user's current ID token, as getIdToken answers it (a Firebase Auth internal's name). */
    public String zze() {
        return getIdToken(false).getResult().getToken();
    }

    /** The user's Firebase ID token (JWT-shaped, unsigned: this machine has no Firebase project). */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject claims = new JSONObject().put("iss", "https://securetoken.google.com/local")
                    .put("user_id", uid).put("name", displayName)
                    .put("iat", System.currentTimeMillis() / 1000);
            String token = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".";
            return Tasks.forResult(new GetTokenResult(token));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
