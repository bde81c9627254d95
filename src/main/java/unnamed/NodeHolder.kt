/*
 * Holds a node of a modifier chain.
 */
package unnamed

interface NodeHolder {
    val node: ChainNode
}
