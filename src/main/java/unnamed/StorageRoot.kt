/*
 * Where a stored file's folder lies: the app's own folders on external storage.
 */
package unnamed

enum class StorageRoot {
    APPLICATION_EXTERNAL_STORAGE,
}
