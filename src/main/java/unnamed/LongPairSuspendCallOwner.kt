/*
 * Owns the suspending function call taking two longs; SuspendContinuation calls it again when the
 * call resumes.
 */
package unnamed

interface LongPairSuspendCallOwner {
    suspend fun call(first: Long, second: Long): Any?
}
