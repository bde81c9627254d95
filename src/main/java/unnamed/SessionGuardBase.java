/*
 * Base of the session guards (UserSessionGuard), built on a SessionSource.
 */
package unnamed;

public class SessionGuardBase {
    public final SessionSource sessionSource;

    public SessionGuardBase(SessionSource sessionSource) {
        this.sessionSource = sessionSource;
    }
}
