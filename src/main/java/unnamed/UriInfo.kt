/*
 * What a URI's file extension tells of it.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

object UriInfo {
    // Null when the extension is unknown.
    fun mimeTypeOf(uri: Uri): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
}
