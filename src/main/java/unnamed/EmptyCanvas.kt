/*
 * The draw target before a real one is set: every draw is dropped.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path

/**
 * A DrawTarget whose path, rectangle, image, circle and line calls all return at once and ignore
 * their arguments and paint. The private constructor leaves the companion's instance as the only
 * one, so every user shares that object.
 */
class EmptyCanvas private constructor() : DrawTarget {
    override fun drawPath(path: Path, paint: ComposePaint) {
    }

    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: ComposePaint) {
    }

    override fun drawImageRect(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, paint: ComposePaint) {
    }

    override fun drawCircle(radius: Float, center: Long, paint: ComposePaint) {
    }

    override fun drawLine(start: Long, end: Long, paint: ComposePaint) {
    }

    companion object {
        @JvmField
        val instance = EmptyCanvas()
    }
}
