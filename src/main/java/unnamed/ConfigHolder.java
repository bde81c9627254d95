/*
 * Holds one shared NumberedConfig, built once from 15 and ConfigKind.DEFAULT.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final NumberedConfig DEFAULT_CONFIG = new NumberedConfig(15, ConfigKind.DEFAULT);
}
