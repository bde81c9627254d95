/*
 * The lists that a MigrationRegistry is copied from, by key.
 */
package unnamed

interface MigrationSource {
    val entries: Map<*, *>
}
