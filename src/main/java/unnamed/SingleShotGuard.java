/*
 * Shared-flow slot whose state is null while free and ActiveMarker.INSTANCE while taken.
 * allocateLocked claims the slot only when it is free and returns false otherwise. freeLocked
 * resets it to null and resumes no continuations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SingleShotGuard extends AbstractSharedFlowSlot<SlotPool> {

    public final AtomicReference state = new AtomicReference(null);

    @Override
    public final boolean allocateLocked(SlotPool pool) {
        GuardedSlotPool guardedPool = (GuardedSlotPool) pool;
        AtomicReference state = this.state;
        // A slot that is already taken is refused, so the same slot is not handed out twice.
        if (state.get() != null)
            return false;
        else {
            state.set(ActiveMarker.INSTANCE);
            return true;
        }
    }

    @Override
    public final Continuation[] freeLocked(SlotPool pool) {
        GuardedSlotPool guardedPool = (GuardedSlotPool) pool;
        this.state.set(null);
        // Freeing wakes nobody, so the empty resume array is returned.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
