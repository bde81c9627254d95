/*
 * A place along a box's height by its bias: -1 is the top, 0 the centre and 1 the bottom.
 */
package unnamed

class VerticalScale(val bias: Float)
