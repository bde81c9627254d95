/*
 * A remembered value that is the same everywhere.
 */
package unnamed;

public final class SingletonValue {
   public static final SingletonValue INSTANCE = new SingletonValue();

   private SingletonValue() {
   }
}
