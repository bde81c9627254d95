/*
 * A table of slots of the given size.
 */
package unnamed

class SlotTable(val size: Int)
