/*
 * A node that an action's event is delivered to (ActionListener).
 */
package unnamed;

public interface EventNode {
}
