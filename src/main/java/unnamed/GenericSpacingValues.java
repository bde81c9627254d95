/*
 * The spacing that the support chat's views use when nothing else is given.
 */
package unnamed;

public final class GenericSpacingValues {
   public static final GenericSpacingValues INSTANCE = new GenericSpacingValues();

   private GenericSpacingValues() {
   }
}
