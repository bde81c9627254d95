/*
 * A file of the limited-time offers, under the app's files in "lto".
 */
package unnamed

import android.content.Context

internal class LtoStorage(context: Context, name: String) : FileBackedStorage(context, "lto", name) {
    fun read(): String? = readText()?.takeIf { it.isNotEmpty() }

    fun clear() = deleteFile()

    override fun getDefault(): Any = ""

    override fun onActivated() {}

    override fun onDeactivated() {}
}
