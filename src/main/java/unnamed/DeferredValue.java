/*
 * A value worked out when it is asked for.
 */
package unnamed;

public interface DeferredValue {
    Object compute();
}
