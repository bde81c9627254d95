/*
 * Describes a decay animation from a start value and velocity: end value, duration and end
 * velocity are fixed at construction, and valueAt and velocityVectorAt compute frames for any play
 * time in nanoseconds. Values pass through the converter into vectors, each dimension follows a
 * fling spline, and results are converted back. Once finished, both queries return the precomputed
 * end value and end velocity.
 */
package unnamed

import androidx.core.math.MathUtils

class DecayAnimation(spec: DecaySpecHolder, converter: TwoWayConverter, value: Any?, velocity: AnimationVector) :
  TimedAnimation {
  val vectorizedDecay: VectorizedDecay
  val vectorConverter: TwoWayConverter
  val initialValue: Any?
  val startVector: AnimationVector
  val velocityVector: AnimationVector
  val finalValue: Any?
  val durationNanos: Long
  val endVelocity: AnimationVector

  init {
    vectorizedDecay = VectorizedDecay(spec.decaySpec)
    vectorConverter = converter
    initialValue = value
    startVector = converter.toVector.invoke(value)
    velocityVector = VectorUtils.copy(velocity)
    finalValue = converter.fromVector.invoke(vectorizedDecay.targetValue(startVector, velocity))
    var velocities = vectorizedDecay.velocityVector
    if (velocities == null) {
      velocities = startVector.newVector()
      vectorizedDecay.velocityVector = velocities
    }
    // The loop is bounded by the holder's velocity vector size, created from startVector on first
    // use, while components come from the given velocity.
    val size = velocities.size()
    var duration = 0L
    // The longest fling of all dimensions decides the duration
    for (i in 0 until size) {
      val decay = vectorizedDecay.decaySpec as DecayWrapper
      val component = velocity.get(i)
      // Each dimension's exp(deceleration / (rate - 1)) times 1000 is truncated to whole
      // milliseconds and scaled by 1,000,000 to nanoseconds; e.g. 0.25 gives 250 ms, 250,000,000
      // ns. The largest dimension wins.
      duration = Math.max(
        duration,
        (Math.exp(decay.spline.splineDeceleration(component) / (DecayConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
      )
    }
    durationNanos = duration
    endVelocity = VectorUtils.copy(vectorizedDecay.velocityAt(durationNanos, startVector, velocity))
    val count = endVelocity.size()
    // Clamping to the range -0 to 0 sets every end velocity component to zero.
    for (i in 0 until count) {
      val component = endVelocity.get(i)
      endVelocity.set(i, MathUtils.clamp(component, -0.0F, 0.0F))
    }
  }

  override fun infinite(): Boolean = false

  override fun duration(): Long = durationNanos

  override fun typeConverter(): TwoWayConverter = vectorConverter

  override fun velocityVectorAt(playTimeNanos: Long): AnimationVector =
    if (!isFinishedAt(playTimeNanos)) vectorizedDecay.velocityAt(playTimeNanos, startVector, velocityVector) else endVelocity

  override fun valueAt(playTimeNanos: Long): Any? =
    if (!isFinishedAt(playTimeNanos)) {
      val converter = vectorConverter.fromVector
      val vectorized = vectorizedDecay
      // valueVector is created once and overwritten in place for each frame, so the vector handed
      // to the converter is reused between calls.
      var values = vectorized.valueVector
      if (values == null) {
        values = startVector.newVector()
        vectorized.valueVector = values
      }
      val size = values.size()
      var i = 0
      var current: AnimationVector?
      while (true) {
        current = vectorized.valueVector
        if (i >= size) {
          break
        }
        if (current == null) {
          throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        }
        val decay = vectorized.decaySpec as DecayWrapper
        val start = startVector.get(i)
        val velocity = velocityVector.get(i)
        // Example: play time 100,000,000 ns is 100 ms; with a fling duration of 200 ms the
        // fraction is 0.5, while a zero duration gives fraction 1, the full distance.
        val playTimeMillis = playTimeNanos / 1000000L
        val info = decay.spline.flingInfo(velocity)
        val flingDuration = info.duration
        val fraction = if (flingDuration > 0L) playTimeMillis.toFloat() / flingDuration else 1.0F
        // Each component moves from its start by the fling distance scaled by the spline
        // coefficient, signed by the direction of the initial velocity.
        current.set(i, Math.signum(info.initialVelocity) * info.distance * SplineTable.lookup(fraction).distanceCoefficient + start)
        i++
      }
      if (current == null) {
        throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
      }
      converter.invoke(current)
    } else {
      finalValue
    }

  override fun target(): Any? = finalValue
}
