/*
 * Reads an Android paint's color as a Compose color long (the ARGB int in the high 32 bits).
 */
package unnamed

import android.graphics.Paint

class PaintConverter {
    fun readColor(paint: Paint): Long = paint.color.toLong() shl 32

    companion object {
        @JvmField
        val instance = PaintConverter()
    }
}
