/*
 * The serializer of the records of a support chat list; each record stays the JSON it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object RecordElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
