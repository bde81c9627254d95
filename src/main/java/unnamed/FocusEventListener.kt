/*
 * A node that is told the focus state of the focus target it belongs to.
 */
package unnamed

interface FocusEventListener {
    fun onFocusEvent(state: FocusStatus)
}
