/*
 * Owns the suspending call k; SuspendStateMachine calls it again when the call resumes, and keeps
 * an h as its cursor.
 */
package unnamed

interface h {
    suspend fun k(value: Any?): Any?
}
