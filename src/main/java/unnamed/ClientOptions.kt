/*
 * How the conversation client connects: whether it restores a session, and the account's timestamp.
 */
package unnamed

class ClientOptions(val restore: Boolean, val timestamp: Long?)
