/*
 * Bounds given by their four edges, and two flags about them.
 */
package unnamed

class BoundsSpec(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
)
