/*
 * The work that a LifecycleJobObserver drives while its owner's lifecycle lasts: paused while the
 * owner is stopped, with waiter the coroutine that waits for it to go on; job ends when it is
 * destroyed. lock guards paused and waiter.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Waiter;

public final class LifecycleJob {
   public final Object lock = new Object();
   public final CompletableJob job = JobKt.Job(null);
   public boolean paused;
   public Waiter waiter;

   public final Waiter takeWaiter() {
      Waiter taken = this.waiter;
      this.waiter = null;
      return taken;
   }

   public final void destroy() {
      this.job.cancel((CancellationException) null);
   }
}
