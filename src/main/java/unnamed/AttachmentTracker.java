/*
 * Tracks a LifecycleHolder: whether it is attached, and the holder itself while it is.
 */
package unnamed;

public final class AttachmentTracker {
    public AttachState state;
    public LifecycleHolder node;
}
