/*
 * Compose's paint over an Android Paint: style 0 fills and 1 strokes, colors are Compose color
 * longs (the ARGB int in the high 32 bits), blend modes, caps and joins are numbered as Android
 * numbers them, and filter quality 0 turns bitmap filtering off. Shader, color filter and blend
 * mode are kept as last set.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.ColorFilter
import kotlin.math.roundToInt

class ComposePaint(val paint: Paint) {
    var shader: Shader? = null
        private set
    var colorFilter: ColorFilter? = null
        private set
    var blendMode: Int = 3
        private set

    fun updateStyle(style: Int) {
        paint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun updateColor(color: Long) {
        paint.color = (color ushr 32).toInt()
    }

    fun updateAlpha(alpha: Float) {
        paint.alpha = (alpha * 255.0F).roundToInt()
    }

    fun updateShader(shader: Shader?) {
        this.shader = shader
        paint.shader = shader
    }

    fun updateColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    fun updateBlendMode(blendMode: Int) {
        this.blendMode = blendMode
        paint.blendMode = BlendMode.values()[blendMode]
    }

    fun updateStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun strokeCap(): Int = paint.strokeCap.ordinal

    fun updateStrokeCap(cap: Int) {
        paint.strokeCap = Paint.Cap.values()[cap]
    }

    fun strokeJoin(): Int = paint.strokeJoin.ordinal

    fun updateStrokeJoin(join: Int) {
        paint.strokeJoin = Paint.Join.values()[join]
    }

    fun updateFilterQuality(filterQuality: Int) {
        paint.isFilterBitmap = filterQuality != 0
    }
}
