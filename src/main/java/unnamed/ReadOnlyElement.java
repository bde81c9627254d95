/*
 * The kind of item that ReadOnlyIterator passes on unchanged.
 */
package unnamed;

public interface ReadOnlyElement {
}
