/*
 * The arguments of an action, handed to ActionListener with its event node.
 */
package unnamed;

public interface EventArguments {
}
