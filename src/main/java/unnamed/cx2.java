/*
 * The helper that two of the article lambdas forward their value to; it hands the value on as
 * it is.
 */
package unnamed;

public final class cx2 {
   private cx2() {
   }

   public static Object v(qc5 value) {
      return value;
   }
}
