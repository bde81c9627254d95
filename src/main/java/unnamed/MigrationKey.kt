/*
 * The key of a MigrationRegistry's entries, by its name.
 */
package unnamed

interface MigrationKey {
    val name: String
}
