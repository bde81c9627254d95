/*
 * The serializer of the keys of a support chat map; each key stays the JSON value it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonPrimitive

object MapKeySerializer : KSerializer<JsonPrimitive> by JsonPrimitive.serializer()
