/*
 * A task run in a suspending call; ResumeContinuation calls it again when the call resumes.
 */
package unnamed

interface SuspendTask {
    suspend fun execute(): Any?
}
