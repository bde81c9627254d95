/*
 * The coroutine dispatchers that the support chat runs its work on.
 */
package unnamed

interface DispatcherSet
