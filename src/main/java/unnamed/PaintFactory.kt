/*
 * Makes the anti-aliased paints that CanvasDrawScope caches.
 */
package unnamed

import android.graphics.Paint

object PaintFactory {
    fun create(): ComposePaint = ComposePaint(Paint(Paint.ANTI_ALIAS_FLAG))
}
