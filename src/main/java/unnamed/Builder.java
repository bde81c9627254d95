/*
 * Builds a StateFactoryHolder: its factory and its state, set one by one; kind tells which
 * holder it builds.
 */
package unnamed;

public final class Builder {
    public final int kind;
    public Object factory;
    public Object state;

    public Builder(int kind) {
        this.kind = kind;
    }
}
