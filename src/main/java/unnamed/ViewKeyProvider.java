/*
 * Gives the type name of a view node.
 */
package unnamed;

public interface ViewKeyProvider {
    String typeName();
}
