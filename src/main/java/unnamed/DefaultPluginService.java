/*
 * The plugin service that is tried first.
 */
package unnamed;

public final class DefaultPluginService implements PluginService {
}
