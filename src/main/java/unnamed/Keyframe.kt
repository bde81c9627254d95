/*
 * Immutable pairing of a fraction, a value and an Easing, compared by value.
 */
package unnamed

import androidx.compose.animation.core.Easing

data class Keyframe<out T>(
    val fraction: Float,
    val value: T,
    val interpolator: Easing,
)
