/*
 * Places a box's child where its alignment puts it in the box.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

object BoxPlacement {
    @JvmStatic
    fun placeInBox(
        scope: PlacementContext,
        placeable: MeasuredPlaceable,
        measurable: LayoutMeasurable,
        layoutDirection: LayoutDirection,
        boxWidth: Int,
        boxHeight: Int,
        alignment: Alignment,
    ) {
        // The alignment gives the child's top-left offset in the box: centred, a 40×20 child in a
        // 100×60 box lands at (30, 20), and the layout direction mirrors start and end alignments.
        val position = alignment.align(
            IntSize(placeable.width, placeable.height),
            IntSize(boxWidth, boxHeight),
            layoutDirection,
        )
        PlacementContext.place(scope, placeable, position.x, position.y)
    }
}
