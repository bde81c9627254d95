/*
 * The coroutine that a LifecycleJobObserver starts when its owner is created: it lasts as long as
 * the job, then stops observing the owner's lifecycle. completion and kind are not used.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ObserverCoroutine(
    val contextHolder: ContextHolder?,
    val job: LifecycleJob,
    val owner: LifecycleOwner,
    val observer: LifecycleObserver,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            job.job.join()
        } finally {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
