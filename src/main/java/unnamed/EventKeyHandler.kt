/*
 * Handles an event under its key, or answers IGNORED.
 */
package unnamed

interface EventKeyHandler {
    fun handle(key: EventKey, value: Any?): DispatchResult
}
