/*
 * A session that a SessionService waits for.
 */
package unnamed;

public interface Session {
}
