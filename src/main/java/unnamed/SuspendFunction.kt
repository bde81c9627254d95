/*
 * Owns a suspending call; SuspendFunctionContinuation calls it again when the call resumes.
 */
package unnamed

interface SuspendFunction {
    suspend operator fun invoke(): Any?
}
