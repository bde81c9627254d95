/*
 * The pending item that a SuspendStateMachine's call holds across a suspension.
 */
package unnamed;

public interface PendingItem {
}
