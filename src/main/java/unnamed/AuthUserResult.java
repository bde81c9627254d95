/*
 * The result of a Firebase Auth operation that signs a user in or links a credential: the user.
 */
package unnamed;

public final class AuthUserResult {
    public final AuthUser user;

    public AuthUserResult(AuthUser user) {
        this.user = user;
    }
}
