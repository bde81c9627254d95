/*
 * Forwards increments and decrements to the m28 held in b and calls d() first on each path.
 */
package unnamed;

public final class ProgressController extends xd7 {
    public ProgressController(ae7 userKeyScope) {
        super(userKeyScope);
    }

    public final void onIncrement(int i) {
        d();
        ((m28) this.b).u(i);
    }

    public final void onDecrement(int i) {
        d();
        ((m28) this.b).v(i);
    }
}
