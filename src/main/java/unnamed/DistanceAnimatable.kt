/*
 * Animates a Distance with Compose's Animatable and keeps the value it is heading for as
 * observable state: snapTo jumps there, animateDistance animates there.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val distanceConverter: TwoWayConverter<Distance, AnimationVector1D> =
    TwoWayConverter({ AnimationVector1D(it.value) }, { Distance(it.value) })

internal class DistanceAnimatable(
    initialValue: Distance,
    converter: TwoWayConverter<Distance, AnimationVector1D>,
) {
    val animatable = Animatable(initialValue, converter)
    val targetState: MutableState<Distance> = mutableStateOf(initialValue)

    suspend fun snapTo(target: Distance) {
        targetState.value = target
        animatable.snapTo(target)
    }
}

/**
 * Animates toward target as the interaction changes from `from` to `to`.
 */
internal suspend fun animateDistance(
    animatable: DistanceAnimatable,
    target: Float,
    from: Interaction?,
    to: Interaction,
) {
    animatable.targetState.value = Distance(target)
    animatable.animatable.animateTo(Distance(target))
}
