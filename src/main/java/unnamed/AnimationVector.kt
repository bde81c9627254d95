/*
 * A fixed number of float components that an animation moves: newVector gives a zeroed vector of
 * the same size.
 */
package unnamed

class AnimationVector(private val values: FloatArray) {
    fun size(): Int = values.size

    fun get(index: Int): Float = values[index]

    fun set(index: Int, value: Float) {
        values[index] = value
    }

    fun newVector(): AnimationVector = AnimationVector(FloatArray(values.size))
}
