/*
 * Holds two optional callbacks and copies them into a CallbackNode, either a fresh one created by
 * create() or an existing one passed to update(), so a node always ends up with this element's pair.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class CallbackElement(
    val firstCallback: ((Any?) -> Unit)?,
    val secondCallback: ((Any?) -> Unit)?,
) : ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.firstCallback = firstCallback
        node.secondCallback = secondCallback
        return node
    }

    override fun update(
        node: CallbackNode,
    ) {
        node.firstCallback = firstCallback
        node.secondCallback = secondCallback
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackElement) {
            return false
        }
        // Callbacks compare by reference, so two elements built from separately created lambdas
        // are unequal even if the lambdas behave alike.
        if (firstCallback !== other.firstCallback) {
            return false
        }
        if (secondCallback !== other.secondCallback) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = firstCallback?.hashCode() ?: 0
        result = 31 * result + (secondCallback?.hashCode() ?: 0)
        return result
    }
}
