/*
 * Forwards downstream requests to a switchable upstream Subscription while tracking how much is
 * still outstanding, so a replacement upstream receives the unfulfilled amount. The AtomicInteger
 * value is a work-in-progress counter: only the caller that raises it from zero runs drainLoop.
 * Other callers park their updates in nextSubscription, pendingRequested and pendingProduced for
 * that loop to collect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class SubscriptionArbiter extends AtomicInteger implements Subscription {
   public final AtomicReference nextSubscription = new AtomicReference<>();
   public long requested;
   public volatile boolean cancelled;
   public Subscription upstream;
   public final AtomicLong pendingRequested = new AtomicLong();
   public final AtomicLong pendingProduced = new AtomicLong();
   public boolean unbounded;

   public final void drain() {
      // A non-zero value means another thread is draining; the increment tells it to loop again.
      if (this.getAndIncrement() != 0) {
         return;
      }
      this.drainLoop();
   }

   public final void drainLoop() {
      int missed = 1;
      long toRequest = 0L;
      Subscription requestTarget = null;

      do {
         Subscription next = (Subscription)this.nextSubscription.get();
         if (next != null) {
            next = (Subscription)this.nextSubscription.getAndSet(null);
         }

         long missedRequested = this.pendingRequested.get();
         if (missedRequested != 0L) {
            missedRequested = this.pendingRequested.getAndSet(0L);
         }

         long missedProduced = this.pendingProduced.get();
         if (missedProduced != 0L) {
            missedProduced = this.pendingProduced.getAndSet(0L);
         }

         Subscription current = this.upstream;
         if (this.cancelled) {
            if (current != null) {
               current.cancel();
               this.upstream = null;
            }

            if (next != null) {
               next.cancel();
            }
         } else {
            long requested = this.requested;
            // Once requested reaches Long.MAX_VALUE it stays there, with no further additions or
            // produced deductions. Example: requested 10, with 5 newly requested and 3 produced,
            // gives 12.
            if (requested != Long.MAX_VALUE) {
               requested = BackpressureHelper.addCap(requested, missedRequested);
               if (requested != Long.MAX_VALUE) {
                  requested -= missedProduced;
                  // Producing more than was requested is reported to RxJavaPlugins.onError, and
                  // the count is set to 0 instead of going negative.
                  if (requested < 0L) {
                     RxJavaPlugins.onError(new ProtocolViolationException(Messages.join(requested, "More produced than requested: ")));
                     requested = 0L;
                  }
               }

               this.requested = requested;
            }

            // A newly set subscription takes over and receives the whole outstanding amount.
            if (next != null) {
               this.upstream = next;
               if (requested != 0L) {
                  toRequest = BackpressureHelper.addCap(toRequest, requested);
                  requestTarget = next;
               }
            } else if (current != null && missedRequested != 0L) {
               toRequest = BackpressureHelper.addCap(toRequest, missedRequested);
               requestTarget = current;
            }
         }

         // Subtracting the passes handled leaves the number of signals that arrived meanwhile; the
         // loop repeats until that reaches zero.
         missed = this.addAndGet(-missed);
      } while(missed != 0);

      // The request is made after the loop ends, to the last subscription chosen, with the amounts
      // from all passes summed by addCap.
      if (toRequest != 0L) {
         requestTarget.request(toRequest);
      }
   }

   @Override
   public final void cancel() {
      if (!this.cancelled) {
         this.cancelled = true;
         this.drain();
      }

   }

   @Override
   public final void request(long amount) {
      if (SubscriptionHelper.validate(amount) && !this.unbounded) {
         // Fast path: when nobody is draining, the CAS claims the counter and requested is updated
         // directly instead of through pendingRequested.
         if (this.get() == 0 && this.compareAndSet(0, 1)) {
            long requested = this.requested;
            if (requested != Long.MAX_VALUE && (this.requested = BackpressureHelper.addCap(requested, amount)) == Long.MAX_VALUE) {
               this.unbounded = true;
            }

            Subscription current = this.upstream;
            // A non-zero result means other signals arrived while the counter was held, so they
            // are drained here before the upstream is asked.
            if (this.decrementAndGet() != 0) {
               this.drainLoop();
            }

            if (current != null) {
               current.request(amount);
               return;
            }
         } else {
            BackpressureHelper.add(this.pendingRequested, amount);
            this.drain();
         }
      }

   }
}
