/*
 * A point of a box by its biases: -1 is the left or top edge, 0 the centre and 1 the right or
 * bottom edge.
 */
package unnamed

class ActionTarget(val horizontalBias: Float, val verticalBias: Float)
