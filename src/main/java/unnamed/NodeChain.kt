/*
 * The modifier chain of a layout node, from its head to its tail.
 */
package unnamed

interface NodeChain {
    val head: ChainNode
    val tail: ChainNode
}
