/*
 * Drives a LifecycleJob from lifecycle events. ON_CREATE launches an ObserverCoroutine in the
 * scope with CoroutineStart.UNDISPATCHED, so it runs on the calling thread until its first
 * suspension. ON_START opens the resume holder's queue and resumes every continuation queued
 * there, then clears the job's paused flag and resumes at most one waiter. ON_STOP only sets the
 * paused flag, and ON_DESTROY destroys the job. The queue and the job each guard their state with
 * their own lock, and the remaining events do nothing.
 */
package unnamed;

import java.util.ArrayList;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Waiter;

public final class LifecycleJobObserver implements LifecycleEventObserver {
   public final CoroutineScope scope;
   public final ResumeHolder resumeHolder;
   public final LifecycleJob job;
   public final ContextHolder contextHolder;

   public LifecycleJobObserver(CoroutineScope scope, ResumeHolder resumeHolder, LifecycleJob job, ContextHolder contextHolder) {
      this.scope = scope;
      this.resumeHolder = resumeHolder;
      this.job = job;
      this.contextHolder = contextHolder;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      Waiter waiter = null;
      switch(event) {
      case ON_CREATE:
         BuildersKt.launch(
            this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new ObserverCoroutine(this.contextHolder, this.job, owner, this, null, 22)
         );
         return;
      case ON_START: {
         ResumeHolder holder = this.resumeHolder;
         // With no resumeHolder the queue step is skipped, but the job below is still unpaused.
         if (holder != null) {
            LockedQueue queue = holder.queue;
            synchronized (queue.lock) {
               boolean open;
               synchronized (queue.lock) {
                  open = queue.isOpen;
               }

               // Only the first ON_START after the queue is closed flushes it; while isOpen stays
               // true, later ON_START events go straight to the job.
               if (!open) {
                  // Swap the pending list with the spare one and resume everything that was waiting.
                  ArrayList pending = (ArrayList) queue.pending;
                  queue.pending = (ArrayList) queue.spare;
                  queue.spare = pending;
                  queue.isOpen = true;
                  int size = pending.size();

                  for(int i = 0; i < size; ++i) {
                     Continuation continuation = (Continuation) pending.get(i);
                     continuation.resumeWith(Unit.INSTANCE);
                  }

                  // Emptying the drained list lets it serve as the spare on a later swap.
                  pending.clear();
               }
            }
         }

         LifecycleJob lifecycleJob = this.job;
         synchronized (lifecycleJob.lock) {
            if (lifecycleJob.paused) {
               lifecycleJob.paused = false;
               // The waiter is taken under the lock but resumed after the lock is released, and
               // only when this call moved the job out of the paused state.
               waiter = lifecycleJob.takeWaiter();
            }
         }

         if (waiter != null) {
            Unit unit = Unit.INSTANCE;
            ((CancellableContinuationImpl) waiter).resumeWith(unit);
         }
         break;
      }
      case ON_STOP: {
         LifecycleJob lifecycleJob = this.job;
         synchronized (lifecycleJob.lock) {
            lifecycleJob.paused = true;
         }
         return;
      }
      case ON_DESTROY:
         this.job.destroy();
         return;
      case ON_PAUSE:
      case ON_RESUME:
      case ON_ANY:
         break;
      default:
         SwitchingCallback.throwUnreachable();
         return;
      }
   }
}
