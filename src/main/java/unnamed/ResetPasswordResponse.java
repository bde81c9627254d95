/*
 * The Firebase Auth backend's answer to a password reset.
 */
package unnamed;

public final class ResetPasswordResponse {
}
