/*
 * A node of a layout's modifier chain that can take focus. invalidateFocus re-evaluates its focus
 * state, and currentState reads it; requireLayoutNode is the layout node the chain belongs to.
 */
package unnamed

interface FocusTargetNode : ChainNode {
    val node: ChainNode

    fun invalidateFocus()

    fun currentState(): FocusStatus

    fun requireLayoutNode(): TreeLayoutNode
}
