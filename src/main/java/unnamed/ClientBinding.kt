/*
 * Ties the conversation client to the store its state is kept in.
 */
package unnamed

class ClientBinding {
    var client: ConversationClient? = null
    var store: PersistenceStore? = null
}
