/*
 * The serializer of the items of a support chat list; each item stays the JSON it was sent as.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

object ItemElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()
