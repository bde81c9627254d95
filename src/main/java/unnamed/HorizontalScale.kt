/*
 * A place along a box's width by its bias: -1 is the left, 0 the centre and 1 the right.
 */
package unnamed

class HorizontalScale(val bias: Float)
