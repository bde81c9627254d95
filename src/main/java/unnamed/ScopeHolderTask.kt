/*
 * The coroutine that a ScopeHolder's work runs in, launched in the holder's scope. completion and
 * kind are not used.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ScopeHolderTask(
    val holder: ScopeHolder,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.runTask()
    }
}
