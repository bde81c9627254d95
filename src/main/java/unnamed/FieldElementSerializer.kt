/*
 * The serializer of the fields of a support chat form; each field stays the JSON it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object FieldElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
