/*
 * Base of the iterators over a flat array of a map: index is the position of the next item in
 * array; next gives that item and moves index on.
 */
package unnamed;

public abstract class MapIteratorBase {
   public final int kind;
   public int index;
   public Object[] array;

   public MapIteratorBase(int kind) {
      this.kind = kind;
   }

   public abstract Object next();
}
