/*
 * The last node of a layout node's modifier chain.
 */
package unnamed

interface TailNode : ChainNode
