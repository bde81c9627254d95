/*
 * A node of a layout node's modifier chain. kindSet has a bit for each kind of node it is, and
 * aggregateChildKindSet the bits of it and of every node after it in the chain; parent is the
 * node before it, toward the head.
 */
package unnamed

interface ChainNode {
    val kindSet: Int
    val aggregateChildKindSet: Int
    val parent: ChainNode?
    val isAttached: Boolean
}
