/*
 * Refuses an index, or an index range, that lies outside a list.
 */
package unnamed

object ListBoundsChecks {
    fun checkIndex(index: Int, list: List<*>) {
        if (index < 0 || index >= list.size) {
            throw IndexOutOfBoundsException("Index $index is out of bounds. The list has ${list.size} elements.")
        }
    }

    fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("Range $fromIndex..$toIndex is out of bounds. The list has ${list.size} elements.")
        }
    }
}
