/*
 * An error that a SessionViewModel reports: the failure's message and the type of its first
 * message.
 */
package unnamed

class SessionError(val message: String?, val type: Any?)
