/*
 * Iterates a doubly linked chain from next up to and including end. Direction 0 follows next links
 * and any other direction follows previous links. nodeRemoved keeps next and end pointing at live
 * nodes when a node is removed during iteration.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeIteratorBase implements Iterator {
    public final int direction;
    public LinkedNode end;
    public LinkedNode next;

    public LinkedNodeIterator(LinkedNode next, LinkedNode end, int direction) {
        super();
        this.direction = direction;
        this.end = end;
        this.next = next;
    }

    @Override
    public final void nodeRemoved(LinkedNode removed) {
        LinkedNode end = this.end;
        // When the only remaining node is removed, both pointers are cleared and iteration ends.
        if (end == removed && removed == this.next) {
            this.next = null;
            this.end = null;
            end = null;
        }
        if (end == removed) {
            // The end moves one node back, against the iteration direction.
            switch (this.direction) {
                case 0:
                    end = end.previous;
                    break;
                default:
                    end = end.next;
                    break;
            }
            this.end = end;
        }
        LinkedNode next = this.next;
        // A removed next node is replaced by its successor, unless it was the end or no end is
        // left.
        if (next == removed) {
            LinkedNode currentEnd = this.end;
            this.next = (next == currentEnd || currentEnd == null) ? null : step(next);
        }
    }

    public final LinkedNode step(LinkedNode node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        LinkedNode current = this.next;
        LinkedNode end = this.end;
        // Returning end clears next, so hasNext becomes false after the last node; a null end also
        // stops after one node.
        this.next = (current == end || end == null) ? null : step(current);
        return current;
    }
}
