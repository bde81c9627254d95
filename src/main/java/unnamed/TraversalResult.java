/*
 * Tells a tree walk to continue, to skip the current subtree, or to stop.
 */
package unnamed;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal;

    TraversalResult() {
    }
}
