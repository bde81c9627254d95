/*
 * A constant with a name and a fixed number (CipherSuite's suites are numbered 1 to 3).
 */
package unnamed;

public abstract class NamedOrdinal {
    public final String name;
    public final int ordinal;

    public NamedOrdinal(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }
}
