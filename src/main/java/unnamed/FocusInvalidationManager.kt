/*
 * Collects the focus nodes whose focus changed, and brings them up to date in one pass: the focus
 * targets to recheck, the focus event listeners still owed an event, and the focus owner they
 * belong to. invalidationScheduled is true while a pass is pending.
 */
package unnamed

import androidx.collection.MutableScatterSet

interface FocusInvalidationManager {
    val targetNodes: MutableScatterSet<FocusTargetNode>
    val eventNodes: FocusEventNodes
    val owner: FocusOwner
    var invalidationScheduled: Boolean
}
