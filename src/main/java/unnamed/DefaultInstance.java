/*
 * Holds the single shared ss0 instance, which is created once during class initialisation.
 */
package unnamed;

public final class DefaultInstance extends ss0 {
    public static final DefaultInstance INSTANCE;

    static {
        DefaultInstance instance = new DefaultInstance();
        INSTANCE = instance;
    }

}
