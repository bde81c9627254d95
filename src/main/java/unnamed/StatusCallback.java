/*
 * Receives the Status a Firebase Auth call ended with.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusCallback {
    void onResult(Status status);
}
