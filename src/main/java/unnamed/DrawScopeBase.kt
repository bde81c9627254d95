/*
 * A scope that draws paths, rectangles, images, circles and lines with brushes or colors in a
 * draw style. Colors are Compose color longs; points and sizes are longs holding two float bit
 * patterns.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

interface DrawScopeBase : DrawDensity {
    fun getLayoutDirection(): LayoutDirection

    fun currentDrawContext(): DrawContextImpl

    fun currentSize(): Long = currentDrawContext().size()

    fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: Int)

    fun drawBrushRect(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle)

    fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int,
    )

    fun drawColorRect(color: Long, topLeft: Long, size: Long, style: DrawStyle, blendMode: Int)

    fun drawCircle(radius: Float, color: Long, center: Long)

    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float)
}
