/*
 * The stroke draw style: line width, miter limit, and cap and join as Compose numbers them
 * (cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel).
 */
package unnamed

class Stroke(
    val width: Float,
    val miter: Float,
    val cap: Int,
    val join: Int,
) : DrawStyle()
