/*
 * One of the client's two start-up steps: kind 0 applies the bundled default context, kind 1
 * loads the context from the server.
 */
package unnamed

import io.reactivex.functions.Action

internal class InitAction(private val client: TalvotixClient, private val kind: Int) : Action {
    override fun run() {
        if (kind == 0) client.setupDefaultContext() else client.loadContext()
    }
}
