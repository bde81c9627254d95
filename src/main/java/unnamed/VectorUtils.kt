/*
 * Helpers on AnimationVector.
 */
package unnamed

/**
 * Copies an AnimationVector element by element into a new vector made by newVector.
 */
object VectorUtils {
    fun copy(vector: AnimationVector): AnimationVector {
        val copy = vector.newVector()
        for (i in 0 until vector.size()) {
            copy.set(i, vector.get(i))
        }
        return copy
    }
}
