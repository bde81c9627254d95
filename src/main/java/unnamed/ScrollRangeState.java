/*
 * Keeps an observable range of indices around a current index, stored in a MutableState so
 * that readers of getValue see each update.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ScrollRangeState implements State {
    public int currentIndex;
    public final MutableState state;

    public ScrollRangeState(int initialIndex) {
        // Both here and in updateIndex, the index is first rounded down to a multiple of 30 by
        // integer division, and the range runs from that value minus 100, floored at 0, to that
        // value plus 130. Example: index 75 gives 60, so the range is 0 to 190; index 300 gives
        // 200 to 430.
        this.state = SnapshotStateKt.mutableStateOf(RangesKt.until(Math.max((initialIndex / 30) * 30 - 100, 0), (initialIndex / 30) * 30 + 130), SnapshotStateKt.structuralEqualityPolicy());
        this.currentIndex = initialIndex;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.state.getValue();
    }

    public final void updateIndex(int index) {
        // Repeating the current index does nothing, so the state is not written again. Any other
        // index recomputes and sets the range, even when it falls in the same bucket of 30.
        if (index == this.currentIndex) {
            return;
        }
        this.currentIndex = index;
        int size = 30;
        int visibleAhead = 100;
        IntRange newRange = RangesKt.until(Math.max((index / size) * 30 - visibleAhead, 0), (index / 30) * 30 + 130);
        this.state.setValue(newRange);
    }
}
