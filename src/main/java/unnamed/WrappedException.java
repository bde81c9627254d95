/*
 * An unchecked wrapper around a cause that SwitchingCallback.throwWrapped passes on.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
   public final int kind;

   public WrappedException(Throwable cause, int kind) {
      super(cause);
      this.kind = kind;
   }
}
