/*
 * Receives the values of one of the flows a SessionViewModel follows; index tells which.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class SessionLambda(val viewModel: SessionViewModel, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
