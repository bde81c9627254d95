/*
 * A Firebase Auth request that carries nothing.
 */
package unnamed;

public final class EmptyRequest {
    public final int kind;

    public EmptyRequest(int kind) {
        this.kind = kind;
    }
}
