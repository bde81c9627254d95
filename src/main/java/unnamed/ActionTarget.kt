/*
 * A point of a box by its biases: -1 is the left or top edge, 0 the centre and 1 the right or
 * bottom edge. It is Compose's BiasAlignment.
 */
package unnamed

import androidx.compose.ui.BiasAlignment

typealias ActionTarget = BiasAlignment
