/*
 * Runs when both start-up steps are done: the client counts as initialized and onCompleted runs.
 */
package unnamed

import io.reactivex.functions.Action

internal class InitCallback(
    private val client: TalvotixClient,
    private val onCompleted: () -> Unit
) : Action {
    override fun run() {
        client.isInitialized.set(true)
        onCompleted()
    }
}
