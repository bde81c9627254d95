/*
 * Where and how a CanvasDrawScope draws: density, layout direction, draw target and size (two
 * float bit patterns in a long).
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class DrawParams {
    lateinit var density: DrawDensity
    lateinit var layoutDirection: LayoutDirection
    lateinit var drawTarget: DrawTarget
    var size: Long = 0L
}
