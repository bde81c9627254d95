/*
 * An event that the support chat's conversation connection reports.
 */
package unnamed;

public abstract class ChatEvent {
}
