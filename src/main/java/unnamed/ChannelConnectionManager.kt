/*
 * The connection manager of a ConnectionHolder: the channel that the connection talks through.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

interface ChannelConnectionManager {
    val channel: SendChannel<*>
}
