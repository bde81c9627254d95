/*
 * The Firebase Auth backend's answer to a token revocation.
 */
package unnamed;

public final class RevokeTokenResponse {
}
