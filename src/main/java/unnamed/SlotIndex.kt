/*
 * An index over slots of the given size.
 */
package unnamed

class SlotIndex(val size: Int)
