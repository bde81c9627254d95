/*
 * The settings a download is queued with.
 */
package unnamed

enum class DownloadDefaults {
    STANDARD,
}
