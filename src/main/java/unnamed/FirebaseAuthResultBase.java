/*
 * A Firebase Auth callback that works for one FirebaseAuth instance.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;

public abstract class FirebaseAuthResultBase {
    public final FirebaseAuth firebaseAuth;

    public FirebaseAuthResultBase(FirebaseAuth firebaseAuth) {
        this.firebaseAuth = firebaseAuth;
    }
}
