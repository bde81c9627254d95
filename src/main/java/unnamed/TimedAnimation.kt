/*
 * An animation that can be asked for its value and velocity at any play time in nanoseconds; it is
 * finished once the play time reaches its duration.
 */
package unnamed

interface TimedAnimation {
    fun infinite(): Boolean

    fun duration(): Long

    fun typeConverter(): TwoWayConverter

    fun velocityVectorAt(playTimeNanos: Long): AnimationVector

    fun valueAt(playTimeNanos: Long): Any?

    fun target(): Any?

    fun isFinishedAt(playTimeNanos: Long): Boolean = playTimeNanos >= duration()
}
