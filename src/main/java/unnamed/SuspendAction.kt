/*
 * A step that runs in the coroutine of the given continuation: it gives its result, or
 * COROUTINE_SUSPENDED while it waits and resumes the continuation when done.
 */
package unnamed

fun interface SuspendAction {
    fun execute(continuation: CoroutineFrame): Any?
}
