/*
 * Waits for a session, and for a pending request, in suspending calls; SessionContinuation and
 * SuspendLambdaContinuation call them again when they resume.
 */
package unnamed

interface SessionService {
    suspend fun awaitSession(value: Any?): Any?

    suspend fun awaitPending(value: Any?): Any?
}
