/*
 * Where requests take turns: slot keeps the request attached last, and gate lets one request run
 * at a time.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex

class Holder {
    val slot = AtomicReference<ServiceRequest?>(null)
    val gate = Mutex()

    fun attach(request: ServiceRequest) {
        slot.set(request)
    }
}
