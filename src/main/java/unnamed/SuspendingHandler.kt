/*
 * Handles a value in a suspending call; SuspendContinuation2 calls it again when the call resumes.
 */
package unnamed

interface SuspendingHandler {
    suspend fun handle(value: Any?): Any?
}
