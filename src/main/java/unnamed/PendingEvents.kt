/*
 * The events kept for later, in arrival order.
 */
package unnamed

class PendingEvents {
    var queue: List<Pair<EventKey, Any?>> = emptyList()
}
