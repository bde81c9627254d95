/*
 * A node of the layout tree: its modifier chain, and the layout node above it (none at the root).
 */
package unnamed

interface TreeLayoutNode {
    val nodes: NodeChain

    fun parentNode(): TreeLayoutNode?
}
