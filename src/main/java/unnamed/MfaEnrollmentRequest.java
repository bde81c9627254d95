/*
 * Starts enrolling a second factor for the user of a multi-factor session.
 */
package unnamed;

public final class MfaEnrollmentRequest {
    public final String idToken;
    public final String info;

    public MfaEnrollmentRequest(String idToken, String info) {
        this.idToken = idToken;
        this.info = info;
    }
}
