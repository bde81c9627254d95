/*
 * An item that a MigrationRegistry keeps under its own key.
 */
package unnamed

interface KeyedItem {
    fun key(): Any?
}
