/*
 * Gives a list's state (a t51) to its readers.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface PageStateSource {
    val state: StateFlow<*>
}
