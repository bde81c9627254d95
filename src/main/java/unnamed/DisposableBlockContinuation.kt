/*
 * Runs a suspending block on a receiver after registering a request for the calling coroutine's
 * Job with a parent holder and waiting on its gate. The registration is cleared before the gate is
 * completed, whether the block returns or throws.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun <T : Any, R> CoroutineScope.awaitDisposableBlock(owner: Owner, receiver: R, parentHolder: Holder, function: suspend R.() -> T): T? {
    val holder = ServiceRequest(owner, coroutineContext[Job]!!)
    parentHolder.attach(holder)
    val gate = parentHolder.gate
    gate.lock()
    try {
        return try {
            receiver.function()
        } finally {
            parentHolder.removeRegistration(holder)
        }
    } finally {
        gate.unlock(null)
    }
}

// Clears the slot only while it still holds [holder].
private fun Holder.removeRegistration(holder: ServiceRequest) {
    while (true) {
        if (slot.compareAndSet(holder, null)) return
        if (slot.get() !== holder) return
    }
}
