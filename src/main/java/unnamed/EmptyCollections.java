/*
 * The empty arrays that empty collections share.
 */
package unnamed;

public final class EmptyCollections {
   public static final int[] EMPTY_INTS = new int[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];

   private EmptyCollections() {
   }
}
