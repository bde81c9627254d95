/*
 * The result of a measure block, with the index the block reached: placing the children first
 * sets that index again on the path that measured (0 after lookahead, 1 otherwise).
 */
package unnamed;

import java.util.Map;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;

public final class LayoutMeasureResult implements MeasureResult {
    public final MeasureResult result;
    public final LayoutContext owner;
    public final int index;
    public final MeasureResult delegate;
    public final int path;

    public LayoutMeasureResult(MeasureResult result, LayoutContext owner, int index, MeasureResult delegate, int path) {
        this.result = result;
        this.owner = owner;
        this.index = index;
        this.delegate = delegate;
        this.path = path;
    }

    @Override
    public int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public Map<AlignmentLine, Integer> getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public void placeChildren() {
        if (this.path == 0) {
            this.owner.postLookaheadIndex = this.index;
        } else {
            this.owner.currentIndex = this.index;
        }
        this.result.placeChildren();
    }
}
