/*
 * The Firebase user that the backend's account info describes, in a Firebase app.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class AuthUser {
    public final FirebaseApp app;
    public final Object accountInfo;

    public AuthUser(FirebaseApp app, Object accountInfo) {
        this.app = app;
        this.accountInfo = accountInfo;
    }
}
