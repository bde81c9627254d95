/*
 * The owner of a list of pending items (PendingItems).
 */
package unnamed;

public interface ItemOwner {
}
