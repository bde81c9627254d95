/*
 * Reports a broken expectation of the caller to the log.
 */
package unnamed;

import com.prilarex.core.PFLog;

public final class ErrorReporter {
   private ErrorReporter() {
   }

   public static void report(String message) {
      PFLog.e("BLITZ", message);
   }
}
