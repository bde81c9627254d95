/*
 * What CanvasDrawScope draws on. Points and sizes are longs holding two float bit patterns, x (or
 * width) in the high 32 bits.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path

interface DrawTarget {
    fun drawPath(path: Path, paint: ComposePaint)

    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: ComposePaint)

    fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, paint: ComposePaint)

    fun drawCircle(radius: Float, center: Long, paint: ComposePaint)

    fun drawLine(start: Long, end: Long, paint: ComposePaint)
}
