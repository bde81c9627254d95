/*
 * A set of focus event listeners kept in open-addressing groups: elements holds the slots, and
 * metadata one control byte per slot, eight to a long, below 0x80 where the slot is live.
 */
package unnamed

interface FocusEventNodes {
    val elements: Array<Any?>
    val metadata: LongArray

    fun contains(node: Any): Boolean

    fun remove(node: Any): Boolean

    fun clear()
}
