/*
 * The value that ConfigHolder's default NumberedConfig is built with (ConfigKind.DEFAULT).
 */
package unnamed;

public final class ConfigKind {
    public static final ConfigKind DEFAULT = new ConfigKind();
}
