/*
 * Animates a distance toward one of four values chosen by the latest interaction: pressed,
 * focused, dragged or default. animateTo records the interaction and animates only when the target
 * changes. animateToCurrent snaps to the value of the last recorded interaction without animating.
 */
package unnamed

import androidx.compose.foundation.interaction.DragInteraction.Start as DraggedInteraction
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusedInteraction
import androidx.compose.foundation.interaction.Interaction as UserInteraction
import androidx.compose.foundation.interaction.PressInteraction.Press as PressedInteraction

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
    private var previousState: UserInteraction? = null
    private var currentState: UserInteraction? = null

    suspend fun animateTo(state: UserInteraction) {
        val value = when (state) {
            is PressedInteraction -> pressedValue
            is FocusedInteraction -> focusedValue
            is DraggedInteraction -> draggedValue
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
            is PressedInteraction -> pressedValue
            is FocusedInteraction -> focusedValue
            is DraggedInteraction -> draggedValue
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
