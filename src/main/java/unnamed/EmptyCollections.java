/*
 * The empty arrays that empty collections share, and the composable that draws a data source.
 */
package unnamed;

public final class EmptyCollections {
   public static final int[] EMPTY_INTS = new int[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];

   private EmptyCollections() {
   }

   /**
    * Draws a data source's content, enabled or not (ParameterizedInvoker redraws it). Its body
    * is not part of this tree: a call draws nothing.
    */
   public static void render(DataSource dataSource, boolean enabled, ComposerScope composer, int changed) {
   }
}
