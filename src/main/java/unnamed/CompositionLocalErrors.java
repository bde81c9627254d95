/*
 * The failure of reading a CompositionLocal that nothing provides and that has no default.
 */
package unnamed;

public final class CompositionLocalErrors {
    private CompositionLocalErrors() {
    }

    public static Void noLocalProvidedFor(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
