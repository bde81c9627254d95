/*
 * Where a SessionGuardBase gets its session from.
 */
package unnamed;

public interface SessionSource {
}
