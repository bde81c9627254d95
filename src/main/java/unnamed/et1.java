/*
 * The value that ConfigHolder's default b86 is built with (et1.d).
 */
package unnamed;

public final class et1 {
    public static final et1 d = new et1();
}
