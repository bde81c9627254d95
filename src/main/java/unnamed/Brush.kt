/*
 * Paints a shape's area: it sets the paint's shader or color for the given alpha and size.
 */
package unnamed

abstract class Brush {
    abstract fun applyTo(alpha: Float, size: Long, paint: ComposePaint)
}
