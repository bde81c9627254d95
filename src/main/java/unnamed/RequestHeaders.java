/*
 * The headers of Firebase Auth's requests; hasFirebaseUiVersion tells that the app set a
 * FirebaseUI version.
 */
package unnamed;

public final class RequestHeaders {
    public boolean hasFirebaseUiVersion;
}
