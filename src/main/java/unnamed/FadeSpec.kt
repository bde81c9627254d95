/*
 * The fade of an enter or exit transition: the animation its alpha follows.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

class FadeSpec(val animationSpec: FiniteAnimationSpec<Float>)
