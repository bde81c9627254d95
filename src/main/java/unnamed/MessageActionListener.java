/*
 * Listens to what the user does with a message row of the support chat.
 */
package unnamed;

public interface MessageActionListener {
}
