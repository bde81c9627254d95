/*
 * Something that runs its work in a coroutine scope of its own; a ScopeHolderTask runs the work.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ScopeHolder {
    val scope: CoroutineScope

    suspend fun runTask()
}
