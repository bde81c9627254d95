/*
 * A task on the colour storage: variant 0 drops the stored colours, variant 1 reads them.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ColorStorageTask(
    val storage: ColorStorage,
    val completion: Continuation<Any?>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (variant == 0) {
            storage.colors = null
            return Unit
        }
        return storage.colors
    }
}
