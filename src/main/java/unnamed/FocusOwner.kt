/*
 * Owns the focus of a tree of focus targets: the target that has focus now, if any, and the root
 * target; resetFocus takes focus back to the root.
 */
package unnamed

interface FocusOwner {
    val rootTarget: FocusTargetNode

    fun findActiveTarget(): FocusTargetNode?

    fun resetFocus()
}
