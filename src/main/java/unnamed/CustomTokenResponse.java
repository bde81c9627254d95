/*
 * The Firebase Auth backend's answer to a sign-in with a custom token: the user's tokens.
 */
package unnamed;

public final class CustomTokenResponse {
}
