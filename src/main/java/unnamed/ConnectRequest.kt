/*
 * A request to connect to a channel, with its payload as JSON text.
 */
package unnamed

class ConnectRequest(val payload: String?)
