/*
 * The continuation of a coroutine's caller, as the suspending lambdas name it.
 */
package unnamed

import kotlin.coroutines.Continuation

typealias CoroutineFrame = Continuation<Any?>
