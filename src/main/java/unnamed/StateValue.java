/*
 * A state value (ValueHolder, StateFactoryHolder).
 */
package unnamed;

public interface StateValue {
}
