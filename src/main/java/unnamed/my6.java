/*
 * Reads a value that the composition around a node provides.
 */
package unnamed;

public final class my6 {
   private my6() {
   }

   public static Object I(ug4 composer, vs1 key) {
      return composer.consume(key);
   }
}
