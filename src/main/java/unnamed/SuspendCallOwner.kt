/*
 * Owns the suspending function call; SuspendStateMachine calls it again when the call resumes, and
 * keeps a SuspendCallOwner as its cursor.
 */
package unnamed

interface SuspendCallOwner {
    suspend fun call(value: Any?): Any?
}
