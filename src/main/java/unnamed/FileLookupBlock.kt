/*
 * Looks for a stored file by name in a location, with the Context in the files helper's target:
 * the file when it exists, else null.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope

class FileLookupBlock(
    val location: StorageLocation,
    val name: String,
    val files: CompositeHelper,
    val kind: Int,
) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? {
        val file = File((files.target as Context).getExternalFilesDir(location.folder.directory), name)
        return if (file.exists()) file else null
    }
}
