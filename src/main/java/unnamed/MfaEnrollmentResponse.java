/*
 * The Firebase Auth backend's answer to the start of an MFA enrollment.
 */
package unnamed;

public final class MfaEnrollmentResponse {
}
