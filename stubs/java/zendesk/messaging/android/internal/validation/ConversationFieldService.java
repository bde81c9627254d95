/*
 * Stand-in for the Zendesk messaging SDK's API service for conversation fields (not served),
 * written for this project; the app's files only create it.
 */
package zendesk.messaging.android.internal.validation;

public interface ConversationFieldService {
}
