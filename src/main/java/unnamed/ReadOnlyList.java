/*
 * An immutable list over a range of an array (Guava's ImmutableList keeps its own parts private to
 * its package): the items are array[start] up to array[end - 1]. A sub-list shares the array and is
 * a view; the reversed list is a copy.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

public class ReadOnlyList extends AbstractList implements ImmutableCollection, RandomAccess {
   public static final ReadOnlyListIterator DEFAULT_ITERATOR = new ReadOnlyListIterator(RegularList.EMPTY, 0);
   public final Object[] array;
   public final int start;
   public final int end;

   public ReadOnlyList(Object[] array, int start, int end) {
      this.array = array;
      this.start = start;
      this.end = end;
   }

   @Override
   public Object get(int index) {
      Objects.checkIndex(index, size());
      return this.array[this.start + index];
   }

   @Override
   public int size() {
      return this.end - this.start;
   }

   @Override
   public ReadOnlyListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }

   @Override
   public ReadOnlyList subList(int fromIndex, int toIndex) {
      Objects.checkFromToIndex(fromIndex, toIndex, size());
      return new ReadOnlyList(this.array, this.start + fromIndex, this.start + toIndex);
   }

   public ReadOnlyList reverseView() {
      Object[] reversed = new Object[size()];
      for (int i = 0; i < reversed.length; i++) {
         reversed[i] = this.array[this.end - 1 - i];
      }
      return new ReadOnlyList(reversed, 0, reversed.length);
   }

   @Override
   public int copyIntoArray(Object[] dst) {
      System.arraycopy(this.array, this.start, dst, 0, size());
      return size();
   }

   public Object[] backingArray() {
      return this.array;
   }

   public int backingStart() {
      return this.start;
   }

   public int backingEnd() {
      return this.end;
   }

   public boolean isView() {
      return this.start != 0 || this.end != this.array.length;
   }
}
