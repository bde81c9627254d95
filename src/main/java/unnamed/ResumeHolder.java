/*
 * Holds the queue of continuations that wait for a lifecycle owner to start.
 */
package unnamed;

public final class ResumeHolder {
   public final LockedQueue queue = new LockedQueue();
}
