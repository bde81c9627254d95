/*
 * The keys of the values that the composition provides to the article screens: a is the
 * configuration and b the Context.
 */
package unnamed;

public final class nd {
   public static final vs1 a = new vs1();
   public static final vs1 b = new vs1();

   private nd() {
   }
}
