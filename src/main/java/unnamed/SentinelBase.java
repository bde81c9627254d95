/*
 * Base of the singleton sentinels (NullSentinel).
 */
package unnamed;

public abstract class SentinelBase {
}
