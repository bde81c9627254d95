/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project. See
 * zendesk.android.Zendesk.
 */
package zendesk.android.messaging;

public interface MessagingFactory {
}
