/*
 * Finds the focus target that a modifier chain node is.
 */
package unnamed

object FocusTarget {
    /**
     * The node itself when it is a focus target, otherwise null.
     */
    fun resolve(node: ChainNode): FocusTargetNode? = node as? FocusTargetNode
}
