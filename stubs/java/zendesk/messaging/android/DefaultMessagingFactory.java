/*
 * Stand-in for the Zendesk messaging SDK (not served), written for this project. See
 * zendesk.android.Zendesk.
 */
package zendesk.messaging.android;

import zendesk.android.messaging.MessagingFactory;

/** The SDK's own messaging, with its conversation screen (MessagingActivity). */
public final class DefaultMessagingFactory implements MessagingFactory {
}
