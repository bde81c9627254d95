/*
 * An animation that can be asked for its value and velocity at any play time in nanoseconds; it is
 * finished once the play time reaches its duration.
 */
package unnamed

interface TimedAnimation {
    fun infinite(): Boolean

    fun duration(): Long

    fun typeConverter(): TwoWayConverter

    fun velocityVectorAt(l: Long): AnimationVector

    fun valueAt(l: Long): Any?

    fun target(): Any?

    fun isFinishedAt(l: Long): Boolean = l >= duration()
}
