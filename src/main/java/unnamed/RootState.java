/*
 * The root state that a RootProvider gives; nothing here reads it.
 */
package unnamed;

public final class RootState {
}
