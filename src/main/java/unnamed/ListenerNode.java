/*
 * Node of a singly linked list that pairs a Runnable with the Executor to run it on; next is
 * mutable, and EMPTY is a shared node that has neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
   public static final ListenerNode EMPTY;
   public final Executor executor;
   public ListenerNode next;
   public final Runnable runnable;

   public ListenerNode(Runnable runnable, Executor executor) {
      this.runnable = runnable;
      this.executor = executor;
   }

   public ListenerNode() {
      this.runnable = null;
      this.executor = null;
   }

   static {
      EMPTY = new ListenerNode();
   }
}
