/*
 * The key a conversation client is opened under: the integration id.
 */
package unnamed

class ConnectionKey(val integrationId: String, val restore: Boolean, val kind: Int)
