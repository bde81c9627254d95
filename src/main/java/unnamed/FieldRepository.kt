/*
 * Reads and sends the fields of the support chat's forms through its API service.
 */
package unnamed

import zendesk.messaging.android.internal.validation.ConversationFieldService

class FieldRepository(val service: ConversationFieldService, val kind: Int)
