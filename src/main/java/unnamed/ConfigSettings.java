/*
 * The settings that a ClientConfigMessage carries; an unset field reads as the default instance.
 */
package unnamed;

public final class ConfigSettings {
    private static final ConfigSettings DEFAULT_INSTANCE = new ConfigSettings();

    public static ConfigSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
