/*
 * Turns each draw call into one call on the current draw target plus a configured paint. Two
 * paints are cached, one fill and one stroke, created on first use; obtainPaint picks one by
 * style, and configurePaint or configureColorPaint then change only the properties that differ
 * from what is wanted. Because drawLine and stroked shapes share the stroke paint, every caller
 * resets each property it relies on rather than trusting earlier state. Positions and sizes arrive
 * as longs holding two float bit patterns.
 */
package unnamed

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class CanvasDrawScope : DrawScopeBase {
    var fillPaint: ComposePaint? = null
    var strokePaint: ComposePaint? = null
    val drawParams: DrawParams
    val drawContext: DrawContextImpl

    /**
     * Starts with the default density, left-to-right direction, EmptyCanvas.instance as target and
     * size 0; draws reach that target until drawTarget is replaced.
     */
    init {
        val density = DrawStyle.defaultDensity
        val direction = LayoutDirection.Ltr
        val params = DrawParams()
        params.density = density
        params.layoutDirection = direction
        params.drawTarget = EmptyCanvas.instance
        params.size = 0L
        drawParams = params
        drawContext = DrawContextImpl(this)
    }

    override fun fontScale(): Float = drawParams.density.fontScale()

    override fun density(): Float = drawParams.density.density()

    override fun getLayoutDirection(): LayoutDirection = drawParams.layoutDirection

    override fun currentDrawContext(): DrawContextImpl = drawContext

    override fun drawPath(
        rf: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        blendMode: Int
    ) {
        drawParams.drawTarget.drawPath(rf, configurePaint(brush, style, alpha, null, blendMode, 1))
    }

    override fun drawBrushRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle
    ) {
        val target = drawParams.drawTarget
        // The high 32 bits hold x and the low 32 bits y as float bits; example: topLeft (10, 20)
        // with size (30, 40) draws from 10,20 to 40,60.
        val left = (topLeft shr 32).toInt()
        val top = (topLeft and 0xffffffffL).toInt()
        target.drawRect(
            Float.fromBits(left),
            Float.fromBits(top),
            Float.fromBits((size shr 32).toInt()) + Float.fromBits(left),
            Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(top),
            configurePaint(
                brush,
                style,
                alpha,
                null,
                3,
                1
            )
        )
    }

    override fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ) {
        // Image draws use the fill paint with no brush, so the paint gets the default color and
        // the given alpha.
        drawParams.drawTarget.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstSize,
            configurePaint(
                null,
                Fill.instance,
                alpha,
                colorFilter,
                3,
                filterQuality
            )
        )
    }

    override fun drawColorRect(
        color: Long,
        topLeft: Long,
        size: Long,
        style: DrawStyle,
        blendMode: Int
    ) {
        val target = drawParams.drawTarget
        val left = (topLeft shr 32).toInt()
        val top = (topLeft and 0xffffffffL).toInt()
        target.drawRect(
            Float.fromBits(left),
            Float.fromBits(top),
            Float.fromBits((size shr 32).toInt()) + Float.fromBits(left),
            Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(top),
            configureColorPaint(
                this,
                color,
                style,
                blendMode
            )
        )
    }

    override fun drawCircle(
        radius: Float,
        color: Long,
        center: Long
    ) {
        // Circles always use the fill style and blend mode 3.
        drawParams.drawTarget.drawCircle(radius, center, configureColorPaint(this, color, Fill.instance, 3))
    }

    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float
    ) {
        val target = drawParams.drawTarget

        // drawLine bypasses obtainPaint but shares strokePaint, setting every stroke property
        // itself: miter 4, cap and join 0, blend mode 3, no shader or color filter.
        var cachedPaint = strokePaint
        if (cachedPaint == null) {
            cachedPaint = PaintFactory.create()
            cachedPaint.updateStyle(1)
            strokePaint = cachedPaint
        }

        val androidPaint = cachedPaint.paint
        if (!ColorUtils.equal(PaintConverter.instance.readColor(androidPaint), color)) {
            cachedPaint.updateColor(color)
        }
        if (cachedPaint.shader != null) {
            cachedPaint.updateShader(null)
        }
        if (cachedPaint.colorFilter != null) {
            cachedPaint.updateColorFilter(null)
        }
        if (cachedPaint.blendMode != 3) {
            cachedPaint.updateBlendMode(3)
        }
        if (androidPaint.strokeWidth != strokeWidth) {
            cachedPaint.updateStrokeWidth(strokeWidth)
        }
        if (androidPaint.strokeMiter != 4.0F) {
            androidPaint.strokeMiter = 4.0F
        }
        if (cachedPaint.strokeCap() != 0) {
            cachedPaint.updateStrokeCap(0)
        }
        if (cachedPaint.strokeJoin() != 0) {
            cachedPaint.updateStrokeJoin(0)
        }
        // Filtering is switched on when off; this method never switches it off.
        if (!androidPaint.isFilterBitmap) {
            cachedPaint.updateFilterQuality(1)
        }

        target.drawLine(start, end, cachedPaint)
    }

    fun obtainPaint(
        style: DrawStyle
    ): ComposePaint? {
        // The default style instance picks the fill paint; any Stroke picks the stroke paint and
        // copies its width, cap, miter and join; any other style throws NoWhenBranchMatchedException.
        if (style == Fill.instance) {
            var cachedPaint = fillPaint
            if (cachedPaint == null) {
                cachedPaint = PaintFactory.create()
                cachedPaint.updateStyle(0)
                fillPaint = cachedPaint
            }
            return cachedPaint
        }
        if (style is Stroke) {
            var cachedPaint = strokePaint
            if (cachedPaint == null) {
                cachedPaint = PaintFactory.create()
                cachedPaint.updateStyle(1)
                strokePaint = cachedPaint
            }

            val androidPaint = cachedPaint.paint
            if (androidPaint.strokeWidth != style.width) {
                cachedPaint.updateStrokeWidth(style.width)
            }
            if (cachedPaint.strokeCap() != style.cap) {
                cachedPaint.updateStrokeCap(style.cap)
            }
            if (androidPaint.strokeMiter != style.miter) {
                androidPaint.strokeMiter = style.miter
            }
            if (cachedPaint.strokeJoin() == style.join) {
                return cachedPaint
            }
            cachedPaint.updateStrokeJoin(style.join)
            return cachedPaint
        }
        throw NoWhenBranchMatchedException()
        return null
    }

    fun configurePaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    ) : ComposePaint
    {
        val composePaint = obtainPaint(style)!!
        val paint = composePaint.paint
        if (brush != null) {
            // A brush sets shader or color itself from alpha and the current size; without one the
            // shader is dropped and the default color and alpha are applied.
            brush.applyTo(alpha, currentSize(), composePaint)
        } else {
            if (composePaint.shader != null) {
                composePaint.updateShader(null)
            }
            val defaultColor = ColorConstants.defaultColor
            if (!ColorUtils.equal(PaintConverter.instance.readColor(paint), defaultColor)) {
                composePaint.updateColor(defaultColor)
            }
            // Alpha is compared as the paint's 0 to 255 alpha divided by 255; example: paint alpha
            // 255 and alpha 1.0 compare equal, so no update happens.
            if (paint.alpha / 255.0F != alpha) {
                composePaint.updateAlpha(alpha)
            }
        }
        if (composePaint.colorFilter != colorFilter) {
            composePaint.updateColorFilter(colorFilter)
        }
        if (composePaint.blendMode != blendMode) {
            composePaint.updateBlendMode(blendMode)
        }
        // filterQuality is compared with filtering as 1 or 0; example: quality 1 with filtering on
        // returns the paint untouched.
        if ((if (paint.isFilterBitmap) 1 else 0) == filterQuality) {
            return composePaint
        }
        composePaint.updateFilterQuality(filterQuality)
        return composePaint
    }

    companion object {
        @JvmStatic
        fun configureColorPaint(
            scope: CanvasDrawScope,
            color: Long,
            style: DrawStyle,
            blendMode: Int
        ) : ComposePaint {
            // Solid-color draws clear shader and color filter and switch filtering on when off,
            // unlike configurePaint, which follows the requested quality.
            val composePaint = scope.obtainPaint(style)!!
            val paint = composePaint.paint
            if (!ColorUtils.equal(PaintConverter.instance.readColor(paint), color)) {
                composePaint.updateColor(color)
            }
            if (composePaint.shader != null) {
                composePaint.updateShader(null)
            }
            if (composePaint.colorFilter != null) {
                composePaint.updateColorFilter(null)
            }
            if (composePaint.blendMode != blendMode) {
                composePaint.updateBlendMode(blendMode)
            }
            if (paint.isFilterBitmap) {
                return composePaint
            }
            composePaint.updateFilterQuality(1)
            return composePaint
        }
    }
}
