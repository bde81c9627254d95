/*
 * The count of a SlotPool's subscribers as a flow: it keeps the latest count and gives it to each
 * collector (kotlinx.coroutines keeps its own such flow private to the library).
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowImpl(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) {
    val flow = MutableSharedFlow<Int>(replay, bufferCapacity - replay, onBufferOverflow)

    fun initialize(count: Int) {
        flow.tryEmit(count)
    }

    @Synchronized
    fun updateSubscriptionCount(delta: Int) {
        flow.tryEmit(flow.replayCache.last() + delta)
    }
}
