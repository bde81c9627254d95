/*
 * Handles a value in a suspending call; ContinuationState calls it again when the call resumes.
 */
package unnamed

interface SuspendHandler {
    suspend fun handle(value: Any?): Any?
}
