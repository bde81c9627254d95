/*
 * Numeric helpers.
 */
package unnamed

object MathUtils {
    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value
}
