/*
 * A checked failure carrying a message, thrown by SwitchingCallback.
 */
package unnamed;

public final class StringRejectionException extends Exception {
   public StringRejectionException(String message) {
      super(message);
   }
}
