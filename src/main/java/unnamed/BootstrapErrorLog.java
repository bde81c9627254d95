/*
 * Reports an error that the caller recovers from itself, to the log.
 */
package unnamed;

import com.prilarex.core.PFLog;

public final class BootstrapErrorLog {
   private BootstrapErrorLog() {
   }

   public static void reportError(String message, Throwable error) {
      PFLog.e("ufl_bootstrap", message, error);
   }
}
