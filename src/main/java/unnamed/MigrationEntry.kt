/*
 * The entry that a MigrationRegistry keeps under a MigrationKey.
 */
package unnamed

class MigrationEntry(val key: MigrationKey)
