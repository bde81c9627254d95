/*
 * Android's fling curve for a friction and a screen density: from a start velocity in pixels per
 * second it gives the spline deceleration, and the distance and duration (ms) of the fling.
 */
package unnamed

import android.hardware.SensorManager
import android.util.DisplayMetrics
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln

class FlingCurve(private val friction: Float, density: Float) {
    // earth's gravity in pixels per second squared at this density, tuned by 0.84 as on Android
    private val physicalCoefficient = SensorManager.GRAVITY_EARTH * 39.37f * density * DisplayMetrics.DENSITY_DEFAULT * 0.84f

    fun splineDeceleration(velocity: Float): Double =
        ln(0.35f * abs(velocity) / (friction * physicalCoefficient).toDouble())

    fun flingInfo(velocity: Float): FlingInfo {
        val deceleration = splineDeceleration(velocity)
        val rateMinusOne = DecayConstants.decelerationRate - 1.0
        val distance = friction * physicalCoefficient * exp(DecayConstants.decelerationRate / rateMinusOne * deceleration)
        return FlingInfo(velocity, distance.toFloat(), (1000.0 * exp(deceleration / rateMinusOne)).toLong())
    }

    class FlingInfo(val initialVelocity: Float, val distance: Float, val duration: Long)
}
