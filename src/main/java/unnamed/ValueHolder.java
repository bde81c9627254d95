/*
 * Keeps the starting value fixed while current can be replaced; both start equal.
 */
package unnamed;

public final class ValueHolder {
    public final StateValue initial;
    public StateValue current;

    public ValueHolder(StateValue initial) {
        this.initial = initial;
        this.current = initial;
    }
}
