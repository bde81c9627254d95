/*
 * The focus states that focus events report: ActiveParent for a target that has a focused
 * descendant, Inactive for one without focus.
 */
package unnamed

enum class FocusStatus {
    ActiveParent,
    Inactive,
}
