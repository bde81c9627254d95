/*
 * Hands each value on to another collector; kind tells which forwarding it is.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ForwardingCollector(val collector: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
