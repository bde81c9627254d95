/*
 * What EmptyCollections.render draws; nothing here reads it.
 */
package unnamed;

public interface DataSource {
}
