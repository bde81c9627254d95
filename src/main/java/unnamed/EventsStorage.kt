/*
 * The file that one event type's queue is kept in, under the app's files in "events".
 */
package unnamed

import android.content.Context
import java.io.File

class EventsStorage(context: Context, name: String) : FileBackedStorage(context, "events", name) {
    @Suppress("UNCHECKED_CAST")
    val file: File
        get() = (fileHolder as Lazy<File>).value

    override fun getDefault(): Any = emptyList<Any>()

    override fun onActivated() {}

    override fun onDeactivated() {}
}
