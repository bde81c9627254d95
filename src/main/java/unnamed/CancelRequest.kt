/*
 * Asks a SessionViewModel to cancel its requests.
 */
package unnamed

object CancelRequest
