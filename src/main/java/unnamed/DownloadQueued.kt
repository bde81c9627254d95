/*
 * A download's answer when it was queued.
 */
package unnamed

enum class DownloadQueued {
    RESULT,
}
