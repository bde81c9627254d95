/*
 * Holds the single shared DefaultInstanceBase instance, which is created once during class
 * initialisation.
 */
package unnamed;

public final class DefaultInstance extends DefaultInstanceBase {
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }

}
