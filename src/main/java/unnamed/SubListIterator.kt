/*
 * Walks a list both ways from index, and changes it through the list's own methods: remove and set
 * act on the item before index (the one next returned), add inserts at index. kind is the SubList's
 * kind and changes nothing.
 */
package unnamed

class SubListIterator<E>(private var index: Int, val kind: Int, private val list: MutableList<E>) : MutableListIterator<E> {
    override fun hasNext(): Boolean = index < list.size

    override fun next(): E = list[index++]

    override fun hasPrevious(): Boolean = index > 0

    override fun previous(): E = list[--index]

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1

    override fun remove() {
        list.removeAt(--index)
    }

    override fun add(element: E) {
        list.add(index++, element)
    }

    override fun set(element: E) {
        list[index - 1] = element
    }
}
