/*
 * A text file of the SDK under the app's files (host is its folder): the limited-time offers'
 * cache and the events repository's map.
 */
package unnamed

import android.content.Context

internal class FileTextStore(context: Context, host: String, name: String) : FileBackedStorage(context, host, name) {
    fun read(): String? = readText()?.takeIf { it.isNotEmpty() }

    fun clear() = deleteFile()

    override fun getDefault(): Any = ""

    override fun onActivated() {}

    override fun onDeactivated() {}
}
