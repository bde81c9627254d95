/*
 * Told when a Firebase Auth operation got new tokens for a user.
 */
package unnamed;

public interface TokenListener {
    void onTokenRefreshed(Object tokenResponse, AuthUser user);
}
