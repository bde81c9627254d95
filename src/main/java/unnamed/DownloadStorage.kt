/*
 * The files of downloads: the helper that looks them up (payload) and the downloads queued, in
 * order.
 */
package unnamed

class DownloadStorage(val payload: Any?) {
    val queue = mutableListOf<Triple<DownloadEntry, DownloadRequest, DownloadDefaults>>()

    fun enqueue(entry: DownloadEntry, request: DownloadRequest, defaults: DownloadDefaults) {
        queue.add(Triple(entry, request, defaults))
    }
}
