/*
 * The context that a LifecycleJobObserver hands to the coroutine it starts.
 */
package unnamed;

public interface ContextHolder {
}
