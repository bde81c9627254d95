/*
 * An immutable list over a whole array; EMPTY has no items.
 */
package unnamed;

public final class RegularList extends ReadOnlyList {
   public static final RegularList EMPTY = new RegularList(new Object[0]);

   public RegularList(Object[] array) {
      super(array, 0, array.length);
   }
}
