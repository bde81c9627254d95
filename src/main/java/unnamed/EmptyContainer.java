/*
 * A remembered holder with nothing in it yet.
 */
package unnamed;

public final class EmptyContainer {
}
