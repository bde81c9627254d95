/*
 * Holds one shared instance of this SentinelBase subclass in INSTANCE.
 */
package unnamed;

public final class NullSentinel extends SentinelBase {
    public static final NullSentinel INSTANCE = new NullSentinel();
}
