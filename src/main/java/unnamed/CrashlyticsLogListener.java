/*
 * Forwards every PFLog message to crash reporting, which filters it and adds it to the Crashlytics
 * log.
 */
package unnamed;

import com.prilarex.core.PFLog;
import com.prilarex.crashreporting.CrashReporting;

public final class CrashlyticsLogListener implements PFLog.Listener {
   @Override
   public final void onLog(int priority, String tag, String msg, Throwable tr) {
      CrashReporting.logFiltered(priority, tag, msg, tr);
   }
}
