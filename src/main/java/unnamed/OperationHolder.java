/*
 * Holds the Firebase Auth operation that the backend's answers are for.
 */
package unnamed;

public final class OperationHolder {
    public final AuthOperation operation;

    public OperationHolder(AuthOperation operation) {
        this.operation = operation;
    }
}
