/*
 * Runs a float decay (a DecayWrapper) on every dimension of an AnimationVector: where the fling
 * ends, and the velocity at a play time. The vectors it hands out are made once and reused.
 */
package unnamed

import kotlin.math.sign

class VectorizedDecay(val decaySpec: Any) {
    var valueVector: AnimationVector? = null
    var velocityVector: AnimationVector? = null

    fun targetValue(initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val spline = (decaySpec as DecayWrapper).spline
        val target = initialValue.newVector()
        for (i in 0 until target.size()) {
            val velocity = initialVelocity.get(i)
            target.set(i, initialValue.get(i) + sign(velocity) * spline.flingInfo(velocity).distance)
        }
        return target
    }

    fun velocityAt(playTimeNanos: Long, initialValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val spline = (decaySpec as DecayWrapper).spline
        val velocities = velocityVector ?: initialValue.newVector().also { velocityVector = it }
        for (i in 0 until velocities.size()) {
            val info = spline.flingInfo(initialVelocity.get(i))
            val fraction = if (info.duration > 0L) (playTimeNanos / 1000000L).toFloat() / info.duration else 1.0F
            velocities.set(i, SplineTable.lookup(fraction).velocityCoefficient * sign(info.initialVelocity) * info.distance / info.duration * 1000.0F)
        }
        return velocities
    }
}
