/*
 * A node of a doubly linked chain: next and previous are its neighbours, null at the ends.
 */
package unnamed;

public class LinkedNode {
   public LinkedNode next;
   public LinkedNode previous;
}
