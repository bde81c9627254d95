/*
 * The file that the purchase records waiting for the server are kept in.
 */
package unnamed

import android.content.Context

internal class PurchaseRecordStore(context: Context, host: String, name: String) : FileBackedStorage(context, host, name) {
    fun clear() = deleteFile()

    override fun getDefault(): Any = emptyList<Any>()

    override fun onActivated() {}

    override fun onDeactivated() {}
}
