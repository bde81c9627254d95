/*
 * A flow that a coroutine drains: drain collects it to its end, ignoring the values, in the
 * coroutine of the given continuation; it gives Unit, or COROUTINE_SUSPENDED while it waits.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

interface FlowSource : Flow<Any?> {
    companion object {
        fun drain(source: FlowSource, continuation: Continuation<Any?>): Any? =
            suspend { source.collect() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
