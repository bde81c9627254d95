/*
 * The state of a layout whose children are measured by a block: the scope the block runs in, the
 * scope for measuring after lookahead, the root node, and the index each path has reached.
 */
package unnamed;

public final class LayoutContext {
    public final LayoutMeasureScope scope = new LayoutMeasureScope();
    public final LayoutMeasureScope postLookaheadScope = new LayoutMeasureScope();
    public final Node root;
    public int currentIndex;
    public int postLookaheadIndex;

    public LayoutContext(Node root) {
        this.root = root;
    }

    /**
     * A layout node; lookaheadRoot is the root of its lookahead, or null without one.
     */
    public static final class Node {
        public Node lookaheadRoot;
    }
}
