/*
 * Immutable sorted set over a ReadOnlyList kept in comparator order, so membership and the
 * navigation methods come from binary searches on that list. Storage queries such as backingArray
 * and copyIntoArray go straight to the list, and sub-ranges become sub-list views. containsAll and
 * equals walk both sides in step when the other collection uses the same comparator, and fall back
 * to general lookups otherwise.
 */
package unnamed;

import com.google.common.collect.Multiset;
import com.google.common.collect.Ordering;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularSortedSet extends SortedSetBase {
    public static final RegularSortedSet EMPTY;
    /**
     * The binary searches below rely on this list being sorted by comparator.
     */
    public final transient ReadOnlyList elements;

    static {
        // reading the shared iterator makes sure the list class is initialized first
        ReadOnlyListIterator defaultIterator = ReadOnlyList.DEFAULT_ITERATOR;
        EMPTY = new RegularSortedSet(RegularList.EMPTY, Ordering.natural());
    }

    public RegularSortedSet(ReadOnlyList elements, Comparator comparator) {
        super(comparator);
        this.elements = elements;
    }

    @Override
    public final ReadOnlyList elementList() {
        return this.elements;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return this.elements.copyIntoArray(dst);
    }

    @Override
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    @Override
    public final Object ceiling(Object e) {
        int index = this.lowerBoundIndex(e, true);
        ReadOnlyList list = this.elements;
        // Null when every element is below e, because the index has run off the end.
        return index == list.size() ? null : list.get(index);
    }

    @Override
    public final boolean contains(Object object) {
        // A null probe, or one the comparator cannot compare, answers false instead of throwing.
        if (object != null) {
            try {
                if (Collections.binarySearch(this.elements, object, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        if (collection instanceof Multiset) {
            collection = ((Multiset) collection).elementSet();
        }
        Comparator comparator = this.comparator;
        // The merge walk needs a shared comparator; collections of at most one element, or with
        // another comparator, use the superclass check.
        if (SortedCollections.hasSameComparator(comparator, collection) && collection.size() > 1) {
            UnmodifiableIterator ownIterator = this.iterator();
            Iterator otherIterator = collection.iterator();
            ReadOnlyListIterator listIterator = (ReadOnlyListIterator) ownIterator;
            if (listIterator.hasNext()) {
                Object other = otherIterator.next();
                Object current = listIterator.next();
                try {
                    // both sides are sorted by the same comparator, so walk them together
                    while (true) {
                        int compare = comparator.compare(current, other);
                        // Own element smaller: skip it. Equal: the other element is found, so move
                        // on. Larger: the other element is absent, since nothing later in this set
                        // can match it.
                        if (compare < 0) {
                            if (!listIterator.hasNext()) {
                                return false;
                            }
                            current = listIterator.next();
                        } else if (compare == 0) {
                            if (!otherIterator.hasNext()) {
                                return true;
                            }
                            other = otherIterator.next();
                        } else {
                            return false;
                        }
                    }
                } catch (NullPointerException | ClassCastException e) {
                }
            }
            // Reached when this set is empty, or when the comparator threw on a null or foreign
            // element.
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final int backingEnd() {
        return this.elements.backingEnd();
    }

    @Override
    public final Iterator descendingIterator() {
        return this.elements.reverseView().listIterator(0);
    }

    @Override
    public final int backingStart() {
        return this.elements.backingStart();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            if (this.elements.size() == set.size()) {
                if (this.isEmpty()) {
                    return true;
                }
                Comparator comparator = this.comparator;
                // With another ordering, equal size plus containing every element is enough.
                if (!SortedCollections.hasSameComparator(comparator, set)) {
                    return this.containsAll(set);
                }
                Iterator otherIterator = set.iterator();
                try {
                    UnmodifiableIterator ownIterator = this.iterator();
                    Object current;
                    Object other;
                    do {
                        ReadOnlyListIterator listIterator = (ReadOnlyListIterator) ownIterator;
                        if (!listIterator.hasNext()) {
                            return true;
                        }
                        current = listIterator.next();
                        other = otherIterator.next();
                    } while (other != null && comparator.compare(current, other) == 0);
                    return false;
                } catch (ClassCastException | NoSuchElementException e) {
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isView() {
        return this.elements.isView();
    }

    @Override
    public final Object first() {
        if (this.isEmpty()) {
            CollectionErrors.noSuchElement();
            return null;
        } else {
            return this.elements.get(0);
        }
    }

    @Override
    public final Object floor(Object e) {
        // The inclusive upper bound is one past the last element not above e. For [10, 20, 30],
        // floor(20) finds index 1, adds one to get 2, then steps back to 1 and returns 20, while
        // floor(5) lands on -1 and returns null.
        int index = this.upperBoundIndex(e, true) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Object higher(Object e) {
        // For [10, 20, 30], higher(20) finds 20 at 1 and moves to 2, returning 30; higher(25) gets
        // -3 from the search, whose complement 2 is the insertion point, so it also returns 30.
        int index = this.lowerBoundIndex(e, false);
        ReadOnlyList list = this.elements;
        return index == list.size() ? null : list.get(index);
    }

    @Override
    public final Object last() {
        if (this.isEmpty()) {
            CollectionErrors.noSuchElement();
            return null;
        } else {
            return this.elements.get(this.elements.size() - 1);
        }
    }

    @Override
    public final Object lower(Object e) {
        // Without inclusive, an exact match keeps its own index, so stepping back gives the
        // element before it: lower(20) in [10, 20, 30] returns 10.
        int index = this.upperBoundIndex(e, false) - 1;
        return index == -1 ? null : this.elements.get(index);
    }

    public final RegularSortedSet subSet(int fromIndex, int toIndex) {
        ReadOnlyList list = this.elements;
        // The full range returns this set, an empty or inverted range returns the shared empty set
        // for this comparator, and any other range returns a set over a sub-list view.
        return fromIndex == 0 && toIndex == list.size() ? this : (fromIndex < toIndex ? new RegularSortedSet(list.subList(fromIndex, toIndex), this.comparator) : SortedSetBase.emptySet(this.comparator));
    }

    public final int upperBoundIndex(Object fromElement, boolean inclusive) {
        // A null element throws NullPointerException here, before the search.
        fromElement.getClass();
        int out = Collections.binarySearch(this.elements, fromElement, this.comparator);
        // A negative search result encodes the insertion point as -(point) - 1, which the bitwise
        // complement recovers.
        out = out >= 0 ? (inclusive ? out + 1 : out) : ~out;
        return out;
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    public final int lowerBoundIndex(Object fromElement, boolean inclusive) {
        fromElement.getClass();
        int out = Collections.binarySearch(this.elements, fromElement, this.comparator);
        // Inclusive keeps an exact match's index, otherwise it takes the next index, giving the
        // first position at or above, or strictly above, the element.
        out = out >= 0 ? (inclusive ? out : out + 1) : ~out;
        return out;
    }
}
