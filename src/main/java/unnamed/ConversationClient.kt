/*
 * The support chat's conversation client: it keeps the config it connected with, whose snapshot
 * tells the identity, and the listeners added to it.
 */
package unnamed

class ConversationClient(val config: ConnectionConfig) {
    private val listeners = mutableListOf<ClientListener>()

    fun addListener(listener: ClientListener) {
        listeners.add(listener)
    }

    fun snapshot(): ConnectionConfig = config
}
