/*
 * Iterates the values of an ArraySet in index order; remove takes the last value returned out of
 * the set.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArraySetIterator implements Iterator {
   public final ArraySet set;
   public int index;
   public boolean canRemove;

   public ArraySetIterator(ArraySet set) {
      this.set = set;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.set.size;
   }

   @Override
   public final Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      this.canRemove = true;
      return this.set.values[this.index++];
   }

   @Override
   public final void remove() {
      if (!this.canRemove) {
         throw new IllegalStateException("Call next() before removing an element.");
      }
      this.set.removeAt(--this.index);
      this.canRemove = false;
   }
}
