/*
 * Reads a value that the composition around a node provides.
 */
package unnamed;

public final class CompositionLocals {
   private CompositionLocals() {
   }

   public static Object currentValueOf(CompositionLocalConsumer composer, CompositionLocalKey key) {
      return composer.consume(key);
   }
}
