/*
 * Holds one shared b86, built once from 15 and et1.d.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final b86 DEFAULT_CONFIG = new b86(15, et1.d);
}
