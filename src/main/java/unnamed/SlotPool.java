/*
 * Hands out reusable shared-flow slots under the pool's own lock and takes them back through
 * release, growing the slot array as needed. A count of allocated slots is kept in step with an
 * optional SharedFlowImpl made by getOrCreateSharedFlow. Updates to that flow and the resuming of
 * waiting continuations happen only after the lock is released.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public abstract class SlotPool {
    public AbstractSharedFlowSlot[] slots;
    public int allocatedCount;
    public int nextSlotIndex;
    public SharedFlowImpl subscriptionCount;

    public final AbstractSharedFlowSlot acquire() {
        AbstractSharedFlowSlot slot;
        SharedFlowImpl subscriptionCount;
        synchronized (this) {
            AbstractSharedFlowSlot[] slots = this.slots;
            if (slots == null) {
                slots = this.createSlotArray();
                this.slots = slots;
            } else if (this.allocatedCount >= slots.length) {
                slots = Arrays.copyOf(slots, slots.length * 2);
                this.slots = slots;
            }
            int index = this.nextSlotIndex;
            // Scan round-robin for a slot that can be taken
            do {
                slot = slots[index];
                if (slot == null) {
                    slot = this.createSlot();
                    slots[index] = slot;
                }
                index++;
                if (index >= slots.length) {
                    index = 0;
                }
            } while (!slot.allocateLocked(this));
            // Saving the position after the taken slot makes the next acquire begin its search
            // there.
            this.nextSlotIndex = index;
            this.allocatedCount++;
            subscriptionCount = this.subscriptionCount;
        }
        // The counter is updated outside the lock, after the slot has been taken.
        if (subscriptionCount != null) {
            subscriptionCount.updateSubscriptionCount(1);
        }
        return slot;
    }

    public abstract AbstractSharedFlowSlot createSlot();

    public abstract AbstractSharedFlowSlot[] createSlotArray();

    public final void release(AbstractSharedFlowSlot slot) {
        SharedFlowImpl subscriptionCount;
        int index;
        Continuation[] continuations;
        synchronized (this) {
            int remaining = --this.allocatedCount;
            subscriptionCount = this.subscriptionCount;
            index = 0;
            // With no slots left in use, the next scan restarts from index 0.
            if (remaining == 0) {
                this.nextSlotIndex = 0;
            }
            // freeLocked returns the continuations to wake. They are resumed below, outside the
            // lock, and null entries are skipped.
            continuations = slot.freeLocked(this);
        }
        int length = continuations.length;
        for (; index < length; index++) {
            Continuation continuation = continuations[index];
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (subscriptionCount != null) {
            subscriptionCount.updateSubscriptionCount(-1);
        }
    }

    public final SharedFlowImpl getOrCreateSharedFlow() {
        SharedFlowImpl subscriptionCount;
        synchronized (this) {
            subscriptionCount = this.subscriptionCount;
            if (subscriptionCount == null) {
                int allocatedCount = this.allocatedCount;
                BufferOverflow overflow = BufferOverflow.DROP_OLDEST;
                subscriptionCount = new SharedFlowImpl(1, Integer.MAX_VALUE, overflow);
                // The flow is seeded with the current count because later changes reach it only as
                // +1 and -1 steps.
                subscriptionCount.initialize(allocatedCount);
                this.subscriptionCount = subscriptionCount;
            }
        }
        return subscriptionCount;
    }
}
