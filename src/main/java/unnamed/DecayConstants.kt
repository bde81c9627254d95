/*
 * Constants of the fling deceleration curve.
 */
package unnamed

import kotlin.math.ln

object DecayConstants {
    // Android's scroller deceleration rate: ln(0.78) / ln(0.9)
    val decelerationRate: Double = ln(0.78) / ln(0.9)
}
