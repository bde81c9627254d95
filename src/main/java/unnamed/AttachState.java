/*
 * Whether a tracked node is attached.
 */
package unnamed;

public enum AttachState {
    Attached,
    Detached
}
