/*
 * Opens the conversation client for a connection config.
 */
package unnamed

import android.content.Context

class ConnectionFactory(val context: Context, val kind: Int, val restore: Boolean) {
    suspend fun connect(key: ConnectionKey, config: ConnectionConfig, dispatchers: DispatcherSet): Any =
        ConversationClient(config)
}
