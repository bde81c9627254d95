/*
 * Base of the immutable sorted sets (Guava's ImmutableSortedSet keeps its own parts private to its
 * package): comparator orders the elements, and emptySet gives the empty set for a comparator.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;

public abstract class SortedSetBase extends AbstractSet implements ImmutableCollection {
   public final Comparator comparator;

   public SortedSetBase(Comparator comparator) {
      this.comparator = comparator;
   }

   public static RegularSortedSet emptySet(Comparator comparator) {
      return Ordering.natural().equals(comparator) ? RegularSortedSet.EMPTY : new RegularSortedSet(RegularList.EMPTY, comparator);
   }

   public abstract ReadOnlyList elementList();

   public abstract Object[] backingArray();

   public abstract int backingStart();

   public abstract int backingEnd();

   public abstract boolean isView();

   public abstract Object first();

   public abstract Object last();

   public abstract Object lower(Object e);

   public abstract Object floor(Object e);

   public abstract Object ceiling(Object e);

   public abstract Object higher(Object e);

   public abstract Iterator descendingIterator();
}
