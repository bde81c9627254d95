/*
 * Tells whether a collection is sorted by the same comparator, so that two sorted collections can be
 * walked side by side; a sorted set without a comparator is in natural order.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

public final class SortedCollections {
   private SortedCollections() {
   }

   public static boolean hasSameComparator(Comparator comparator, Iterable elements) {
      Comparator other;
      if (elements instanceof SortedSetBase) {
         other = ((SortedSetBase) elements).comparator;
      } else if (elements instanceof SortedSet) {
         other = ((SortedSet) elements).comparator();
         if (other == null) {
            other = Ordering.natural();
         }
      } else {
         return false;
      }
      return comparator.equals(other);
   }
}
