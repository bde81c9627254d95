/*
 * The modifier node that a CallbackElement creates and updates: it keeps the element's two
 * optional callbacks.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class CallbackNode : Modifier.Node() {
    var firstCallback: ((Any?) -> Unit)? = null
    var secondCallback: ((Any?) -> Unit)? = null
}
