package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthCallback extends FirebaseAuthResultBase implements StatusCallback {
    @Override
    public final void onResult(Status status) {
    }

    public FirebaseAuthCallback(FirebaseAuth firebaseAuth) {
        super(firebaseAuth);
    }
}
