/*
 * Holds a fixed boolean and returns it boxed from getValue.
 */
package unnamed;

public final class BooleanValue implements ValueSource {
   public final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }
}
