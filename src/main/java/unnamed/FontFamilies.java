/*
 * A family of fonts that a text style names; DEFAULT is the platform's.
 */
package unnamed;

public final class FontFamilies {
   public static final FontFamilies DEFAULT = new FontFamilies();

   private FontFamilies() {
   }
}
