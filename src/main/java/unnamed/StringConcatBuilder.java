/*
 * Folds one more value into a hash code as a data class does: the value's hash is added to the
 * hash so far, and the sum is multiplied for the next field.
 */
package unnamed;

public final class StringConcatBuilder {
   private StringConcatBuilder() {
   }

   public static int combine(long value, int hash, int multiplier) {
      return (hash + Long.hashCode(value)) * multiplier;
   }
}
