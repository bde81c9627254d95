/*
 * Converts a value to the AnimationVector that animates it, and such a vector back to a value.
 */
package unnamed

class TwoWayConverter(
    val toVector: (Any?) -> AnimationVector,
    val fromVector: (AnimationVector) -> Any?,
)
