/*
 * A request that a SessionService waits for while it is pending.
 */
package unnamed;

public interface PendingRequest {
}
