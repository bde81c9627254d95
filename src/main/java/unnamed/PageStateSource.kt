/*
 * Gives a list's state (a PageState) to its readers.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface PageStateSource {
    val state: StateFlow<*>
}
