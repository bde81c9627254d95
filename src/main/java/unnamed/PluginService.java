/*
 * A service that the support chat loads in the manner of ServiceLoader.
 */
package unnamed;

public interface PluginService {
}
