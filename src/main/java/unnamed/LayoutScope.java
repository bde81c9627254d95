/*
 * The scope that a composable lambda draws its content in.
 */
package unnamed;

public interface LayoutScope {
}
