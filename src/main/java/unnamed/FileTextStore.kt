/*
 * A text file of the SDK under the app's files (host is its folder): the limited-time offers'
 * cache, the events repository's map, each event type's queue and the purchase records.
 */
package unnamed

import android.content.Context
import java.io.File

internal class FileTextStore(context: Context, host: String, name: String) : FileBackedStorage(context, host, name) {
    @Suppress("UNCHECKED_CAST")
    val file: File
        get() = (fileHolder as Lazy<File>).value

    fun read(): String? = readText()?.takeIf { it.isNotEmpty() }

    fun clear() = deleteFile()

    override fun getDefault(): Any = ""

    override fun onActivated() {}

    override fun onDeactivated() {}
}
