/*
 * Animates a distance toward one of four values chosen by the latest interaction: pressed,
 * focused, dragged or default. animateTo records the interaction and animates only when the target
 * changes. animateToCurrent snaps to the value of the last recorded interaction without animating.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

private class AnimatedFloatState(
    private var defaultValue: Float,
    private var pressedValue: Float,
    private var focusedValue: Float,
    private var draggedValue: Float,
) {
    private val animatable = DistanceAnimatable(
        Distance(defaultValue),
        distanceConverter,
    )
    private var previousState: Interaction? = null
    private var currentState: Interaction? = null

    suspend fun animateTo(state: Interaction) {
        val value = when (state) {
            is PressInteraction.Press -> pressedValue
            is FocusInteraction.Focus -> focusedValue
            is DragInteraction.Start -> draggedValue
            else -> defaultValue
        }
        currentState = state
        // Because previousState is set in finally, a cancelled or failed animation still counts as
        // having left the earlier interaction.
        try {
            if (!Distance.isSame(animatable.targetState.value.value, value)) {
                animateDistance(animatable, value, previousState, state)
            }
        } finally {
            previousState = state
        }
    }

    suspend fun animateToCurrent() {
        val value = when (currentState) {
            is PressInteraction.Press -> pressedValue
            is FocusInteraction.Focus -> focusedValue
            is DragInteraction.Start -> draggedValue
            else -> defaultValue
        }
        // When the target already matches, previousState keeps its old value.
        if (Distance.isSame(animatable.targetState.value.value, value)) {
            return
        }
        try {
            animatable.snapTo(Distance(value))
        } finally {
            previousState = currentState
        }
    }
}
