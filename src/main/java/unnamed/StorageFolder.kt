/*
 * The folder of a stored file under its root, by its standard directory name.
 */
package unnamed

import android.os.Environment

enum class StorageFolder(val directory: String) {
    DOCUMENTS(Environment.DIRECTORY_DOCUMENTS),
}
