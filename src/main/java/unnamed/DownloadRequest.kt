/*
 * A download to make: where from, the file's name, its kind, where to store it, its MIME type and
 * the headers to send.
 */
package unnamed

class DownloadRequest(
    val url: String,
    val fileName: String,
    val kind: Int,
    val location: StorageLocation,
    val mimeType: String?,
    val headers: Map<String, String>,
)
