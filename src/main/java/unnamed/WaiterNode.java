/*
 * Node of the stack of threads waiting on a future: the waiting thread and the next node.
 */
package unnamed;

public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
