/*
 * Owns the suspending call p taking two longs; SuspendContinuation calls it again when the call
 * resumes.
 */
package unnamed

interface vf5 {
    suspend fun p(first: Long, second: Long): Any?
}
