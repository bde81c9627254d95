/*
 * An enter or exit transition of a visibility animation, with the data its animations read. An
 * animation that the transition does not specify runs on DefaultAlphaAndScaleSpring, a spring of
 * medium-low stiffness.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring

class VisibilityTransition(val data: VisibilityTransitionData) {
    companion object {
        val DefaultAlphaAndScaleSpring: FiniteAnimationSpec<Float> = spring(stiffness = Spring.StiffnessMediumLow)
    }
}
