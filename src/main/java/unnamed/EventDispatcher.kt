/*
 * Takes an event under its key and answers what became of it.
 */
package unnamed

interface EventDispatcher {
    fun dispatchEvent(key: EventKey, value: Any?): DispatchResult
}
