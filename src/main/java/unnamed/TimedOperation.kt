/*
 * An operation that waits for a time offset in a suspending call; TimedContinuation calls it again
 * when the call resumes.
 */
package unnamed

interface TimedOperation {
    suspend fun awaitTimed(offset: Long, value: Any?): Any?
}
