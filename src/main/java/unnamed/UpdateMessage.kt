/*
 * A message asking for an update of stored data; ack completes when the update has been handled,
 * or fails when it cannot be.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

class UpdateMessage(val ack: CompletableDeferred<*>)
