/*
 * A float decay that follows the fling curve of its spline.
 */
package unnamed

class DecayWrapper(val spline: FlingCurve)
