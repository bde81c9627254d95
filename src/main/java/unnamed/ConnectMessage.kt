/*
 * The message that connects to a channel: the request's data as JSON and the channel.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class ConnectMessage(val data: JsonElement?, val channel: String)
