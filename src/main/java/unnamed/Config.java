/*
 * The config that a ResponseBundle keeps.
 */
package unnamed;

public interface Config {
}
