/*
 * Stores a set in two parallel arrays instead of a hash table: one holds hash codes and the other
 * holds the elements. Lookups go through HashLookup.indexOf. For a present element it returns that
 * element's slot. Otherwise it returns a negative value whose bitwise complement is the slot where
 * add inserts. add and removeAt keep both arrays aligned by shifting entries, and they grow or
 * shrink the arrays as needed. Only the first size slots of either array are meaningful. Each
 * mutation compares the size it started with against the current size and throws
 * ConcurrentModificationException when they differ.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.markers.KMutableSet;

public final class ArraySet implements Collection, Set, KMutableCollection, KMutableSet {
    /**
     * Count of live entries; only slots below it in hashes and values are read by the methods
     * here.
     */
    public int size;
    /**
     * Hash code of the element in the same slot of values, with 0 for null; both arrays start as
     * the shared empty arrays from EmptyCollections.
     */
    public int[] hashes = EmptyCollections.EMPTY_INTS;
    public Object[] values = EmptyCollections.EMPTY_OBJECTS;

    @Override
    public final Object[] toArray() {
        Object[] values = this.values;
        // Copies just the live prefix, so the result length equals size rather than the array
        // capacity.
        return ArraysKt.copyOfRange(values, 0, size);
    }

    public ArraySet(int capacity) {
    }

    /**
     * Removes the entry at index, which must be below size, and returns its element; removing the
     * only entry resets both arrays to the shared empty ones through clear.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object old = this.values[index];
        if (oldSize <= 1) {
            clear();
            return old;
        }

        int newSize = oldSize - 1;
        int[] hashes_ = this.hashes;
        int length = hashes_.length;
        if (length > 8 && oldSize < length / 3) { //Capacity is more than three times the number of entries
            //Shrink the backing arrays to take up less memory
            int newHashSize = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;
            // The new capacity is one and a half times the old entry count, with a floor of 8; for
            // example, a capacity of 36 holding 10 entries drops to 15 slots, which still fits the
            // 9 that remain.
            Object[] oldValues = this.values;
            int[] newHashes_ = new int[newHashSize];
            this.hashes = newHashes_;
            this.values = new Object[newHashSize];

            // The fresh arrays start empty, so the entries before index and the entries after it
            // are copied in two steps that skip the removed slot.
            if (index > 0) {
                ArraysKt.copyInto(hashes_, newHashes_, 0, 0, index);
                ArraysKt.copyInto(oldValues, this.values, 0, 0, index);
            }

            if (index < newSize) {
                int[] hashesNew = this.hashes;
                int i = index + 1;
                // Moves entries index+1 through oldSize-1 into the new arrays, one slot lower.
                ArraysKt.copyInto(hashes_, hashesNew, index, i, oldSize);
                ArraysKt.copyInto(oldValues, this.values, index, i, oldSize);
            }
        } else {
            // Capacity is kept here, so the tail is shifted left over the removed slot within the
            // same arrays; nothing moves when the last entry is the one removed.
            if (index < newSize) {
                int i = index + 1;
                ArraysKt.copyInto(hashes_, hashes_, index, i, oldSize);
                Object[] oldValues = this.values;
                ArraysKt.copyInto(oldValues, oldValues, index, i, oldSize);
            }

            this.values[newSize] = null; //Clear the slot that is no longer used
        }

        // Detects a change to size made elsewhere while this removal ran; the new size is
        // committed only after the check passes.
        if (oldSize != this.size) throw new ConcurrentModificationException();

        this.size = newSize;
        return old;
    }

    @Override
    public final boolean add(Object element) {
        int oldSize = this.size;
        int hash;
        int index;

        // Null is stored with hash 0, which is the same hash contains and remove use when they
        // search for null.
        if (element == null) {
            hash = 0;
            index = HashLookup.indexOf(this, null, 0);
        } else {
            hash = element.hashCode();
            index = HashLookup.indexOf(this, element, hash);
        }
        if (index >= 0) return false;

        // Turns the lookup's negative result into the insertion slot; for example, -3 becomes 2.
        index = ~index;
        int[] hashes_ = this.hashes;
        // Full arrays grow to 4 slots when there are fewer than 4 entries, to 8 slots for 4 to 7
        // entries, and to one and a half times the count from 8 entries on; for example, 8 entries
        // become 12 slots.
        if (oldSize >= hashes_.length) {
            int toSize = 4;
            if (oldSize >= 8) {
                toSize = oldSize + (oldSize >> 1);
            } else if (oldSize >= 4) {
                toSize = 8;
            }
            Object[] valuesOld = this.values;
            int[] newHashes_ = new int[toSize];
            this.hashes = newHashes_;
            this.values = new Object[toSize];
            if (oldSize != this.size) throw new ConcurrentModificationException();

            if (newHashes_.length != 0) {
                // Copies every old slot into the front of the larger arrays, leaving the extra
                // slots as 0 and null.
                ArraysKt.copyInto(hashes_, newHashes_, 0, 0, hashes_.length);
                Object[] newValues = this.values;
                ArraysKt.copyInto(valuesOld, newValues, 0, 0, valuesOld.length);
            }
        }

        // Inserting before the end shifts entries index through oldSize-1 up by one slot to open a
        // gap at index.
        if (index < oldSize) {
            int[] shiftedHashes = this.hashes;
            int i = index + 1;
            ArraysKt.copyInto(shiftedHashes, shiftedHashes, i, index, oldSize);
            Object[] oldValues = this.values;
            ArraysKt.copyInto(oldValues, oldValues, i, index, oldSize);
        }

        int[] currentHashes = this.hashes;
        // Besides a concurrent size change, this also refuses to write when the slot lies outside
        // the current arrays.
        if (oldSize != this.size || index >= currentHashes.length) throw new ConcurrentModificationException();

        currentHashes[index] = hash;
        this.values[index] = element;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        int addedCount = elements.size();
        int requiredSize = this.size;

        requiredSize += addedCount;
        int oldSize = this.size;
        int[] hashes_ = this.hashes;
        if (hashes_.length < requiredSize) {
            Object[] values = this.values;
            int[] newHashes = new int[requiredSize];
            this.hashes = newHashes;
            this.values = new Object[requiredSize];

            // Only the live prefix is copied; the slots past it stay 0 and null.
            if (oldSize > 0) {
                ArraysKt.copyInto(hashes_, newHashes, 0, 0, oldSize);
                Object[] newValues = this.values;
                ArraysKt.copyInto(values, newValues, 0, 0, this.size);
            }
        }

        if (this.size != oldSize) throw new ConcurrentModificationException();

        boolean hasNewElements = false;
        // Each element goes through add, so duplicates are skipped, whether they repeat within the
        // argument or are already present; the result is true if any insertion happened.
        for (Object element : elements)
            hasNewElements |= this.add(element);

        return hasNewElements;
    }

    @Override
    public final void clear() {
        int previousSize = this.size;
        if (previousSize != 0) {
            this.hashes = EmptyCollections.EMPTY_INTS;
            this.values = EmptyCollections.EMPTY_OBJECTS;
            this.size = 0;
            previousSize = 0;
        }
        if (previousSize != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object containsKey) {
        // Null is looked up with hash 0 and any other element with its hashCode; a non-negative
        // index means the element is present.
        return (containsKey == null ? HashLookup.indexOf(this, null, 0) : HashLookup.indexOf(this, containsKey, containsKey.hashCode())) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Set) {
            if (this.size != ((Set) other).size()) {
                return false;
            }
            // The try turns a NullPointerException or ClassCastException thrown by the other set's
            // contains, such as one that rejects null, into an unequal result.
            try {
                int len = this.size;
                for (int i = 0; i < len; i++) {
                    Object val = this.values[i];
                    if (!((Set) other).contains(val)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException ignored) {}
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int[] hashes_ = this.hashes;
        int result = 0;
        int s = this.size;
        for (int i = 0; i < s; i++)
            result += hashes_[i];

        return result;
    }

    @Override
    public final boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = HashLookup.indexOf(this, null, 0);
        } else {
            index = HashLookup.indexOf(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        boolean result = false;
        for (Object element : elements) {
            result |= this.remove(element);
        }
        return result;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        boolean changed = false;

        int index = this.size - 1;
        if (-1 >= index) {
            return false;
        }

        while (true) {
            Object v = this.values[index];
            // Membership is tested against the argument through Kotlin's contains on an Iterable.
            if (!CollectionsKt.contains((Iterable) elements, v)) {
                this.removeAt(index);
                changed = true;
            }
            if (-1 >= --index) {
                return changed;
            }
        }
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object[] toArray(Object[] original) {
        Object[] result = original;

        if (result.length < this.size) {
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), this.size);
        } else if (result.length > this.size) {
            result[this.size] = null;
        }

        Object[] values = this.values;
        ArraysKt.copyInto(values, result, 0, 0, this.size);
        return result;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // The builder is presized at 14 characters per element and grows further as needed.
        StringBuilder buffer = new StringBuilder(this.size * 14);
        buffer.append('{');
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (i > 0)
                buffer.append(", ");

            Object value = values[i];
            if (value != this)
                buffer.append(value);
            else
                buffer.append("(this Set)");
        }
        buffer.append('}');
        return buffer.toString();
    }
}
