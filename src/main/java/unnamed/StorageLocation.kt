/*
 * Where a file is stored: a root and a folder under it.
 */
package unnamed

class StorageLocation(val root: StorageRoot, val folder: StorageFolder)
