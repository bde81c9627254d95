/*
 * Makes the haptic engine's worker threads: daemon threads, so a pending vibration never keeps the
 * process alive.
 */
package unnamed;

import com.prilarex.haptic.BlitzHapticEngine;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   @Override
   public final Thread newThread(Runnable runnable) {
      return BlitzHapticEngine.newDaemonThread(runnable);
   }
}
