/*
 * A remembered holder of a value that is set later.
 */
package unnamed;

public final class LazyValueHolder {
}
