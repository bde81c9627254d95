/*
 * Revokes a token of the signed-in user.
 */
package unnamed;

public final class RevokeTokenRequest {
    public final String tenantId;
    public final String token;
    public final String idToken;

    public RevokeTokenRequest(String tenantId, String token, String idToken) {
        this.tenantId = tenantId;
        this.token = token;
        this.idToken = idToken;
    }
}
