/*
 * Walks a list both ways by index, from position; it cannot change the list.
 */
package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends UnmodifiableListIterator {
   public final List list;
   /**
    * The cursor sits between items: next reads at position then moves on, previous moves back then
    * reads, so next followed by previous gives the same item.
    */
   public int position;

   /**
    * The start position is not checked; on a three-item list, position 5 makes hasNext false and
    * previous would ask the list for index 4.
    */
   public ReadOnlyListIterator(List list, int position) {
      this.list = list;
      this.position = position;
   }

   @Override
   public final boolean hasNext() {
      return this.position < this.list.size();
   }

   @Override
   public final Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      return this.list.get(this.position++);
   }

   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }

   @Override
   public final Object previous() {
      if (!hasPrevious()) {
         throw new NoSuchElementException();
      }
      return this.list.get(--this.position);
   }

   @Override
   public final int nextIndex() {
      return this.position;
   }

   @Override
   public final int previousIndex() {
      return this.position - 1;
   }
}
