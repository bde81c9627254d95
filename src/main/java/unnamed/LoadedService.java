/*
 * The one service of its kind that the support chat loads in the manner of ServiceLoader.
 */
package unnamed;

public final class LoadedService {
}
