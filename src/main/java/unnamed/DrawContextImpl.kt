/*
 * The draw context of a CanvasDrawScope: the size it draws at.
 */
package unnamed

class DrawContextImpl(private val scope: CanvasDrawScope) {
    fun size(): Long = scope.drawParams.size
}
