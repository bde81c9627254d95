/*
 * An iterator over a chain of LinkedNodes that is told of each node taken out of the chain while it
 * iterates, so that it can step over that node.
 */
package unnamed;

public abstract class NodeIteratorBase {
   public abstract void nodeRemoved(LinkedNode removed);
}
