/*
 * Confirms a password reset: the reset code and the new password.
 */
package unnamed;

public final class ResetPasswordRequest {
    public final String code;
    public final String newPassword;
    public final String tenantId;
    public final int kind;

    public ResetPasswordRequest(String code, String newPassword, String tenantId, int kind) {
        this.code = code;
        this.newPassword = newPassword;
        this.tenantId = tenantId;
        this.kind = kind;
    }
}
