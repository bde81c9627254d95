/*
 * Presents the keys of an ImmutableMap as a set. Membership and size come from the map, while
 * order, iteration and array copies come from the list, so the two are expected to hold the same
 * keys.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Iterator;

public final class ImmutableMapKeySet extends ImmutableSetBase {
   public final transient ImmutableMap map;
   public final transient ReadOnlyList list;

   public ImmutableMapKeySet(ImmutableMap map, ReadOnlyList list) {
      this.map = map;
      this.list = list;
   }

   @Override
   public final int copyIntoArray(Object[] array) {
      return this.list.copyIntoArray(array);
   }

   @Override
   public final boolean contains(Object element) {
      ImmutableMap map = this.map;
      boolean found;
      // A key counts as present only when the map returns a non-null value for it.
      if (map.get(element) != null) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   @Override
   public final ImmutableCollection asList() {
      return this.list;
   }

   @Override
   public final Iterator iterator() {
      ReadOnlyList list = this.list;
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}
