/*
 * A connection that runs in a coroutine scope of its own and talks through a channel that its
 * connection manager keeps; stop ends the connection.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ConnectionHolder {
    val coroutineScope: CoroutineScope
    val connectionManager: ChannelConnectionManager

    fun stop()
}
