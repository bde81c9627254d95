/*
 * Places measured children during a layout pass, as a one-argument function that is called with
 * the placement context. The kind field is fixed by whichever constructor runs, and it chooses
 * between placing one child inside a box and stacking several children in a column. The generic
 * fields target, source, primarySize, secondarySize and extra hold different things for each kind,
 * so invoke casts them back according to kind. The measure scope is kept so the layout direction
 * is read at placement time, not at construction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasureAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final LayoutMeasureScope measureScope;
    public final int primarySize;
    public final int secondarySize;
    public final Object extra;

    /**
     * Column form: primarySize holds the cross-axis size the children are aligned within,
     * secondarySize holds the alignment line, and extra holds the main-axis positions, where
     * outPosition[i] must exist for every placeable i.
     */
    public MeasureAction(MeasuredPlaceable[] placeables, ColumnLayoutPolicy policy, int crossAxisSize, int alignmentLine, LayoutMeasureScope measureScope, int[] outPosition) {
        this.kind = 1;
        this.target = placeables;
        this.source = policy;
        this.primarySize = crossAxisSize;
        this.secondarySize = alignmentLine;
        this.measureScope = measureScope;
        this.extra = outPosition;
    }

    /**
     * Box form: primarySize and secondarySize hold the box width and height, and extra holds the
     * policy whose alignment is applied.
     */
    public MeasureAction(MeasuredPlaceable placeable, LayoutMeasurable measurable, LayoutMeasureScope measureScope, int boxWidth, int boxHeight, BoxLayoutPolicy policy) {
        this.kind = 0;
        this.target = placeable;
        this.source = measurable;
        this.measureScope = measureScope;
        this.primarySize = boxWidth;
        this.secondarySize = boxHeight;
        this.extra = policy;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0: {
                MeasuredPlaceable placeable = (MeasuredPlaceable) this.target;
                LayoutMeasurable measurable = (LayoutMeasurable) this.source;
                BoxLayoutPolicy policy = (BoxLayoutPolicy) this.extra;
                PlacementContext placementScope = (PlacementContext) scope;
                LayoutDirection direction = this.measureScope.getLayoutDirection();
                BoxPlacement.placeInBox(placementScope, placeable, measurable, direction, this.primarySize, this.secondarySize, policy.alignment);
                return Unit.INSTANCE;
            }
            default: {
                MeasuredPlaceable[] placeables = (MeasuredPlaceable[]) this.target;
                ColumnLayoutPolicy policy = (ColumnLayoutPolicy) this.source;
                int[] outPosition = (int[]) this.extra;
                PlacementContext placementScope = (PlacementContext) scope;
                int i = 0;
                // A child's cross-axis position comes from its own RowColumnData alignment when
                // its parent data carries one, and otherwise from the policy's horizontal
                // alignment. The two align calls take width and size in opposite order. Example: a
                // child 40 wide in a column 100 wide, with no per-child alignment, gets
                // policy.horizontalAlignment.align(40, 100, direction) and is placed there at
                // outPosition[i].
                for (MeasuredPlaceable placeable : placeables) {
                    int next = i + 1;
                    Object parentData = placeable.getParentData();
                    RowColumnData rowData = parentData instanceof RowColumnData ? (RowColumnData) parentData : null;
                    LayoutDirection layoutDirection = this.measureScope.getLayoutDirection();
                    CrossAlignment alignment = rowData == null ? null : rowData.crossAxisAlignment;
                    int size = this.primarySize;
                    int width = placeable.width;
                    int position = alignment == null ? policy.horizontalAlignment.align(width, size, layoutDirection) : alignment.align(size, width, layoutDirection, placeable, this.secondarySize);
                    PlacementContext.place(placementScope, placeable, position, outPosition[i]);
                    i = next;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
