/*
 * The serializer of the values of a support chat map; each value stays the JSON it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object MapValueSerializer : KSerializer<JsonElement> by JsonElement.serializer()
