/*
 * Gives a value through getValue (BooleanValue holds a fixed one).
 */
package unnamed;

public interface ValueSource {
    Object getValue();
}
