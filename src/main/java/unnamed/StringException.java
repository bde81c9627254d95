/*
 * A checked failure carrying a message, thrown by SwitchingCallback.
 */
package unnamed;

public final class StringException extends Exception {
   public StringException(String message) {
      super(message);
   }
}
