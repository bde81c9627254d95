/*
 * The scope of a row of a menu that a composable lambda draws.
 */
package unnamed;

public interface MenuRowScope {
}
