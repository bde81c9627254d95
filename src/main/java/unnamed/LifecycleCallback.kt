/*
 * Told when its owner is reset and of each event.
 */
package unnamed

interface LifecycleCallback {
    fun onReset()

    fun onEvent(event: Any?)
}
