/*
 * A config built from a number and a ConfigKind (ConfigHolder.DEFAULT_CONFIG uses 15 and
 * ConfigKind.DEFAULT).
 */
package unnamed;

public final class NumberedConfig {
    public final int value;
    public final ConfigKind kind;

    public NumberedConfig(int value, ConfigKind kind) {
        this.value = value;
        this.kind = kind;
    }
}
