/*
 * The serializer of the entries of a support chat list; each entry stays the JSON it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object EntryElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
