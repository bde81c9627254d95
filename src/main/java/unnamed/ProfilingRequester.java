/*
 * Requests a heap profile from the system's ProfilingManager (API 35).
 */
package unnamed;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ProfilingManager;
import android.os.ProfilingResult;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ProfilingRequester {
   private ProfilingRequester() {
   }

   /**
    * All arguments go to ProfilingManager unchanged, with the type fixed to a heap profile; the
    * listener receives the ProfilingResult on executor, and cancellationSignal can stop the
    * request.
    */
   public static void requestProfiling(ProfilingManager profilingManager, Bundle parameters, String tag,
         CancellationSignal cancellationSignal, Executor executor, Consumer<ProfilingResult> listener) {
      // ProfilingManager exists only from API 35, so callers must check the SDK level before
      // reaching this line.
      profilingManager.requestProfiling(ProfilingManager.PROFILING_TYPE_HEAP_PROFILE, parameters, tag, cancellationSignal, executor, listener);
   }
}
