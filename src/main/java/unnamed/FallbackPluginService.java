/*
 * The plugin service that is tried after DefaultPluginService.
 */
package unnamed;

public final class FallbackPluginService implements PluginService {
}
