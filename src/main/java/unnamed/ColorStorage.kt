/*
 * Keeps the user's colours in a preference store; its tasks run on its dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class ColorStorage(val store: PreferenceStores.Store, val kind: Int) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    var colors: UserColors? = null
}
