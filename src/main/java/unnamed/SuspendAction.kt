/*
 * A step that runs in the coroutine of the given continuation: it gives its result, or
 * COROUTINE_SUSPENDED while it waits and resumes the continuation when done.
 */
package unnamed

import kotlin.coroutines.Continuation

fun interface SuspendAction {
    fun execute(continuation: Continuation<Any?>): Any?
}
