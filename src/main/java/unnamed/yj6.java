/*
 * Holds the collection w whose items ReadOnlyIterator passes on one by one.
 */
package unnamed;

public final class yj6 {
   public final Iterable w;

   public yj6(Iterable w) {
      this.w = w;
   }
}
