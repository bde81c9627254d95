/*
 * Holds the collection (items) whose elements ReadOnlyIterator passes on one by one.
 */
package unnamed;

public final class IterableHolder {
   public final Iterable items;

   public IterableHolder(Iterable items) {
      this.items = items;
   }
}
