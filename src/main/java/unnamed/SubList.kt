/*
 * Presents a window of a backing mutable list as a mutable list of its own, mapping every view
 * index through a fixed start offset and tracking a movable exclusive end. All reads and writes go
 * straight to the backing list, and each mutating method moves end by the number of items it
 * inserted or removed, so size stays end minus offset. The kind value picks which bounds-check
 * helper get, set, removeAt and subList call, and is passed on to iterators and nested views as 0
 * or 1. Otherwise both branches of every when run the same code.
 */
package unnamed

class SubList<E> : MutableList<E> {


    /**
     * Stores the bounds without checking them; subList checks the range before calling this, so a
     * direct caller must keep 0 <= offset <= end <= list.size.
     */
    constructor(
        offset: Int,
        end: Int,
        kind: Int,
        list: MutableList<E>
    ) {
        this.offset = offset
        this.end    = end
        this.kind   = kind
        this.list   = list
    }

    /**
     * Both branches give the same count: a view from 2 to 5 reports 3.
     */
    override val size: Int
        get() = when (kind) {
            0 -> this.end - this.offset
            else -> this.end - this.offset
        }

    override fun add(element: E): Boolean = when (kind) {
        // end++ inserts at the old end and then widens the view. With offset 2 and end 5, the
        // element lands at backing index 5 and end becomes 6. The result is always true.
        0 -> { this.list.add(this.end++, element); true }
        else -> { this.list.add(this.end++, element); true }
    }

    override fun add(index: Int, element: E) {
        when (kind) {
            0 -> {
                // The view index is shifted into the backing list before inserting. end grows by
                // one because every item from the insertion point onward moves right.
                list.add(index + offset, element)
                end++
            }

            else -> {
                list.add(index + offset, element)
                end++
            }
        }
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean = when (kind) {
        0 -> {
            list.addAll(index + offset, elements)
            // The result and the new end come from the size of elements, not from the backing
            // call's return value. An empty collection leaves end unchanged and returns false.
            val added     = elements.size
            this.end      = this.end + added
            added > 0
        }
        else -> {
            list.addAll(index + offset, elements)
            val added     = elements.size
            this.end      = this.end + added
            added > 0
        }
    }

    override fun addAll(elements: Collection<E>): Boolean = when (kind) {
        0 -> {
            // Appends at the current end, right after the view's last item, which may be in the
            // middle of the backing list.
            list.addAll(end, elements)
            val added  = elements.size
            this.end   = this.end + added
            added > 0
        }
        else -> {
            list.addAll(end, elements)
            val added = elements.size
            this.end  = end + added
            added > 0
        }
    }

    override fun clear() {
        when (kind) {
            0 -> {
                // Walks from the last item down to the first, so each removal leaves the indices
                // still to visit unshifted. With offset 2 and end 5 it removes backing indices 4,
                // 3 and 2, leaving an empty view.
                for (i in (end - 1) downTo offset) list.removeAt(i)
                end = offset
            }
            else -> {
                for (i in (end - 1) downTo offset) list.removeAt(i)
                end = offset
            }
        }
    }

    override fun iterator(): MutableIterator<E> =
        when (kind) {
            // The iterator is built over this view rather than over the backing list.
            0 -> SubListIterator(0, 0, this)
            else -> SubListIterator(0, 1, this)
        }

    override fun listIterator(): MutableListIterator<E> =
        when (kind) {
            0 -> SubListIterator(0, 0, this)
            else -> SubListIterator(0, 1, this)
        }

    override fun listIterator(index: Int): MutableListIterator<E> =
        when (kind) {
            0 -> SubListIterator(index, 0, this)
            else -> SubListIterator(index, 1, this)
        }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> =
        when (kind) {
            0 -> {
                // The range is checked against this view. The nested view uses this view as its
                // backing list, so its bounds are relative to this view, and its edits reach this
                // view's end through these methods.
                ListBoundsChecks.checkRange(fromIndex, toIndex, this)
                SubList(fromIndex, toIndex, 0, this)
            }
            else -> {
                ListBoundsChecks.checkRange(fromIndex, toIndex, this)
                SubList(fromIndex, toIndex, 1, this)
            }
        }

    override fun contains(element: E): Boolean =
        when (kind) {
            0 -> {
                var found = false
                // Linear scan of the backing range with ==, so a null element matches a null item.
                for (i in offset until end) if (list.get(i) == element) { found = true; break }
                found
            }

            else -> {
                var found = false
                for (i in offset until end) if (list.get(i) == element) { found = true; break }
                found
            }
        }

    override fun containsAll(elements: Collection<E>): Boolean =
        when (kind) {
            0 -> {
                var all = true
                // Each lookup is a full scan of the view, so the cost grows with the product of
                // both sizes. An empty collection gives true.
                for (e in elements) if (!contains(e)) { all = false; break }
                all
            }
            else -> {
                var all = true
                for (e in elements) if (!contains(e)) { all = false; break }
                all
            }
        }

    override fun get(index: Int): E = when (kind) {
        // The index is checked against this view's size before being shifted by offset into the
        // backing list.
        0 -> { ListBoundsChecks.checkIndex(index, this); list.get(index + offset) }
        else -> { ListBoundsChecks.checkIndex(index, this); list.get(index + offset) }
    }

    override fun indexOf(element: E): Int =
        when (kind) {
            0 -> {
                var result = -1
                // The match is turned back into a view index: with offset 3 and a hit at backing
                // index 5, the result is 2. No hit gives -1.
                for (i in offset until end) if (list.get(i) == element) { result = i - offset; break }
                result
            }

            else -> {
                var result = -1
                for (i in offset until end) if (list.get(i) == element) { result = i - offset; break }
                result
            }
        }

    override fun isEmpty(): Boolean = when (kind) {
        0 -> end == offset
        else -> end == offset
    }

    override fun lastIndexOf(element: E): Int =
        when (kind) {
            0 -> {
                var result = -1
                // Scans backward, so the first hit is the last occurrence in the view.
                for (i in (end - 1) downTo offset) if (list.get(i) == element) { result = i - offset; break }
                result
            }
            else -> {
                var result = -1
                for (i in (end - 1) downTo offset) if (list.get(i) == element) { result = i - offset; break }
                result
            }
        }

    override fun remove(element: E): Boolean =
        when (kind) {
            0 -> {
                var removed = false
                for (i in offset until end) {
                    // The first match is removed, and the loop breaks at once because end and the
                    // backing indices shift after the removal.
                    if (list.get(i) == element) {
                        list.removeAt(i)
                        end--
                        removed = true
                        break
                    }
                }
                removed
            }

            else -> {
                var removed = false
                for (i in offset until end) {
                    if (list.get(i) == element) {
                        list.removeAt(i)
                        end--
                        removed = true
                        break
                    }
                }
                removed
            }
        }

    override fun removeAll(elements: Collection<E>): Boolean =
        when (kind) {
            0 -> {
                var modified = false
                // Each entry in elements is removed till no copy is left. Whether anything changed is
                // read from whether end moved, not from the individual results.
                val initialEnd = end
                for (e in elements) while (remove(e)) Unit
                if (initialEnd != end) modified = true
                modified
            }
            else -> {
                var modified = false
                val initialEnd = end
                for (e in elements) while (remove(e)) Unit
                if (initialEnd != end) modified = true
                modified
            }
        }

    override fun removeAt(index: Int): E =
        when (kind) {
            0 -> {
                ListBoundsChecks.checkIndex(index, this)
                // Returns the removed item and shrinks the view by one.
                var rv = list.removeAt(index + offset); end--; rv
            }

            else -> {
                ListBoundsChecks.checkIndex(index, this)
                var rv = list.removeAt(index + offset); end--; rv
            }
        }

    override fun retainAll(elements: Collection<E>): Boolean =
        when (kind) {
            0 -> {
                var modified = false
                // Runs backward for the same reason as clear: removing index i does not shift the
                // items still to be tested below it.
                for (i in (end - 1) downTo offset) {
                    if (!elements.contains(list.get(i))) {
                        list.removeAt(i)
                        end--
                        modified = true
                    }
                }
                modified
            }

            else -> {
                var modified = false
                for (i in (end - 1) downTo offset) {
                    if (!elements.contains(list.get(i))) {
                        list.removeAt(i)
                        end--
                        modified = true
                    }
                }
                modified
            }
        }

    override fun set(index: Int, element: E): E = when (kind) {
        // Returns the item previously stored at that position, as given by the backing list's set.
        0 -> { ListBoundsChecks.checkIndex(index, this); list.set(index + offset, element) }
        else -> { ListBoundsChecks.checkIndex(index, this); list.set(index + offset, element) }
    }

    // Exclusive end index of this view inside the backing list
    @JvmField
    var end: Int
    /**
     * This is the inclusive start of the view inside the backing list. It never changes, so view
     * index i always maps to backing index i + offset.
     */
    @JvmField
    val offset: Int
    /**
     * A value of 0 selects one bounds-check helper, and any other value selects the alternative
     * one.
     */
    @JvmField
    val kind: Int
    /**
     * This is the backing storage, and it is itself another view when views are nested.
     */
    @JvmField
    val list: MutableList<E>
}
