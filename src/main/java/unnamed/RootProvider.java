/*
 * Gives the root state it holds.
 */
package unnamed;

public interface RootProvider {
    RootState rootState();
}
