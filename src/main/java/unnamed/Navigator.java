/*
 * The navigator a LifecycleHolder keeps; nothing here calls it.
 */
package unnamed;

public interface Navigator {
}
