package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleShotGuard extends Slot {

    public final AtomicReference state = new AtomicReference(null);

    @Override
    public final boolean tryAcquire(SlotPool pool) {
        GuardedSlotPool p = (GuardedSlotPool) pool;
        AtomicReference state = this.state;
        if (state.get() != null)
            return false;
        else {
            state.set(ActiveMarker.INSTANCE);
            return true;
        }
    }

    @Override
    public final Continuation[] release(SlotPool pool) {
        GuardedSlotPool p = (GuardedSlotPool) pool;
        this.state.set(null);
        return ContinuationArrays.EMPTY;
    }
}
