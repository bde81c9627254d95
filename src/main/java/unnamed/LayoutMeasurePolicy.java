/*
 * Measures a layout node by running a caller-supplied block against a scope owned by
 * LayoutContext. Each call copies layout direction, density and font scale from the incoming
 * scope, then picks the lookahead or post-lookahead path. It resets that path's index counter,
 * runs the block, and wraps the block's result together with the index the block reached.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import kotlin.jvm.functions.Function2;

public final class LayoutMeasurePolicy extends NamedMeasurePolicy {

    public final LayoutContext owner;
    public final Function2 block;

    @Override
    public final MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
        LayoutContext owner = this.owner;
        LayoutMeasureScope measureScope = owner.scope;
        measureScope.layoutDirection = scope.getLayoutDirection();
        measureScope.density = scope.getDensity();
        measureScope.fontScale = scope.getFontScale();
        boolean lookingAhead = scope.isLookingAhead();
        Function2 block = this.block;
        // Outside of lookahead with a lookahead root, measure through the post-lookahead scope
        if (!lookingAhead && owner.root.lookaheadRoot != null) {
            // The counter is reset before the block runs, so the value read afterwards counts only
            // what this measurement consumed.
            owner.postLookaheadIndex = 0;
            MeasureResult result = (MeasureResult) block.invoke(owner.postLookaheadScope, new Constraints(constraints));
            int index = owner.postLookaheadIndex;
            // The trailing 0 here, against 1 on the other path, tells LayoutMeasureResult which of
            // the two paths produced the result.
            return new LayoutMeasureResult(result, owner, index, result, 0);
        }
        owner.currentIndex = 0;
        MeasureResult result = (MeasureResult) block.invoke(measureScope, new Constraints(constraints));
        int index = owner.currentIndex;
        return new LayoutMeasureResult(result, owner, index, result, 1);
    }

    public LayoutMeasurePolicy(LayoutContext owner, Function2 measureBlock, String layoutNodeId) {
        super(layoutNodeId);
        this.owner = owner;
        this.block = measureBlock;
    }
}
