/*
 * Handles a value in a suspending call; SuspendingHandlerContinuation calls it again when the call resumes.
 */
package unnamed

interface SuspendingHandler {
    suspend fun handle(value: Any?): Any?
}
