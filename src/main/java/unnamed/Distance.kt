/*
 * A distance in density-independent pixels, compared by its float value.
 */
package unnamed

internal data class Distance(val value: Float) {
    companion object {
        fun isSame(first: Float, second: Float): Boolean = first == second
    }
}
