/*
 * A file picked for a support chat attachment: its size in bytes, Uri, display name and MIME type.
 */
package unnamed

class AttachmentFileInfo(val size: Long, val uri: String, val name: String, val mimeType: String)
