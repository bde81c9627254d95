/*
 * Session guard built on a SessionSource, with all behaviour inherited from SessionGuardBase.
 */
package unnamed;

public final class UserSessionGuard extends SessionGuardBase {
    public UserSessionGuard(SessionSource sessionSource) {
        super(sessionSource);
    }
}
