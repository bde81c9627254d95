/*
 * Android's fling spline sampled 100 times: for a fraction of the fling's duration it gives the
 * fraction of the distance covered and the slope there.
 */
package unnamed

import kotlin.math.abs

object SplineTable {
    private const val SAMPLES = 100
    private val positions = FloatArray(SAMPLES + 1)

    init {
        val inflexion = 0.35f
        val startTension = 0.5f
        val p1 = startTension * inflexion
        val p2 = 1.0f - (1.0f - inflexion)
        var xMin = 0.0f
        for (i in 0 until SAMPLES) {
            val alpha = i.toFloat() / SAMPLES
            var xMax = 1.0f
            var x: Float
            var coef: Float
            // bisect for the x whose time on the curve is alpha
            while (true) {
                x = xMin + (xMax - xMin) / 2.0f
                coef = 3.0f * x * (1.0f - x)
                val tx = coef * ((1.0f - x) * p1 + x * p2) + x * x * x
                if (abs(tx - alpha) < 1E-5) break
                if (tx > alpha) xMax = x else xMin = x
            }
            positions[i] = coef * ((1.0f - x) * startTension + x) + x * x * x
        }
        positions[SAMPLES] = 1.0f
    }

    fun lookup(time: Float): SplinePoint {
        val index = (SAMPLES * time).toInt()
        if (index < 0 || index >= SAMPLES) {
            return SplinePoint(1.0f, 0.0f)
        }
        val timeInf = index.toFloat() / SAMPLES
        val distanceInf = positions[index]
        val velocity = (positions[index + 1] - distanceInf) * SAMPLES
        return SplinePoint(distanceInf + (time - timeInf) * velocity, velocity)
    }

    class SplinePoint(val distanceCoefficient: Float, val velocityCoefficient: Float)
}
