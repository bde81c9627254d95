/*
 * A task that the client hands its task queue: it refreshes the queue's content state.
 */
package unnamed

internal class QueueTask(private val queue: ContentStore, private val kind: Int) : () -> Unit {
    override fun invoke() {
        queue.refresh()
    }
}
