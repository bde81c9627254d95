/*
 * Exception that carries an integer code; the constructor taking a message and a cause always sets
 * code 7.
 */
package unnamed;

public final class CodedException extends Exception {
   public final int code;

   public CodedException(String message, int code) {
      super(message);
      this.code = code;
   }

   public CodedException(int code) {
      super();
      this.code = code;
   }

   public CodedException(String message, Throwable cause) {
      super(message, cause);
      this.code = 7;
   }

   @Override
   public Throwable fillInStackTrace() {
      switch (this.code) {
      case 8:
         synchronized (this) {
            setStackTrace(new StackTraceElement[0]);
         }
         return this;
      default:
         return super.fillInStackTrace();
      }
   }
}
