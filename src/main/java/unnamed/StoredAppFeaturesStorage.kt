/*
 * Manages files in the directory that holds the "etags" file. saveContent writes a downloaded body
 * and records its ETag, and a sweep at construction deletes files not touched for seven days.
 * ETags live in a name-to-tag map persisted through writeValue, and every change to that map
 * happens under lock. contentCache is the shared url-to-Single map that StoredAppFeatureStore
 * fills.
 */
package unnamed

import android.app.Application
import android.system.ErrnoException
import android.system.Os
import android.util.Log
import com.talvotix.sdk.features.stored.LoadEtagsTypeToken
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

class StoredAppFeaturesStorage(
    application: Application,
    val httpClient: OkHttpClient,
) : FileBackedStorage(application, "stored_app_features", "etags") {
    /**
     * Seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    private val maxAgeMillis = 7 * 24 * 60 * 60 * 1000L
    @Suppress("UNCHECKED_CAST")
    internal val cacheDir = requireNotNull((fileHolder as Lazy<File>).value.parentFile)
    val contentCache = ConcurrentHashMap<String, Single<File>>()
    internal val lock = Any()
    /**
     * lock and etags are declared above the init block because initializers run in order and
     * deleteExpiredFiles uses both.
     */
    internal val etags = loadEtags()
        .toMutableMap()

    init {
        try {
            deleteExpiredFiles()
        } catch (error: Exception) {
            Log.w(
                "[Talvotix][${Thread.currentThread().name}]",
                "Failed to clean stored app features cache. error=${error.message}",
            )
        }
    }

    private fun loadEtags(): Map<String, String> {
        // Missing or empty stored text gives an empty map; a parse failure is logged and also
        // gives an empty map.
        return try {
            readText()
                ?.takeIf(String::isNotEmpty)
                ?.let { json ->
                    JsonUtils.fromJson<Map<String, String>>(json, LoadEtagsTypeToken().type)
                }
                ?: emptyMap()
        } catch (error: Exception) {
            ErrorLogger.log(
                "Failed to load stored app features ETags.",
                error,
            )
            emptyMap()
        }
    }

    // Writes the body to a temporary file first and then moves it over the target file.
    @Throws(ErrnoException::class, IOException::class)
    fun saveContent(name: String, file: File, body: ResponseBody?, etag: String?) {
        if (body == null) {
            error("Stored app feature '$name' response body is empty.")
        }
        val tempFile = File(cacheDir, file.name + ".tmp")
        try {
            tempFile.outputStream().use { body.byteStream().copyTo(it) }
            // The temp file sits in cacheDir; if writing or renaming throws, finally removes the
            // partial temp file and the target keeps its old contents.
            Os.rename(tempFile.absolutePath, file.absolutePath)
        } finally {
            if (tempFile.exists()) {
                tempFile.delete()
            }
        }
        if (etag != null) {
            synchronized(lock) {
                etags[name] = etag
                writeValue(etags.toMap())
            }
        }
        // Touching the file resets its age, so deleteExpiredFiles counts seven days from the last
        // save.
        file.setLastModified(System.currentTimeMillis())
    }

    override fun getDefault(): Any = emptyMap<String, String>()

    override fun onActivated() {}

    override fun onDeactivated() {}

    private fun deleteExpiredFiles() {
        val now = System.currentTimeMillis()

        cacheDir
            .listFiles()
            .orEmpty()
            .forEach { file ->
                if (!file.isFile) return@forEach
                // The ETag file and in-progress temp files are never expired.
                if (file.name == "etags" || file.name.endsWith(".tmp")) return@forEach

                val expired = now - file.lastModified() > maxAgeMillis
                if (!expired) return@forEach
                if (!file.delete()) return@forEach

                val fileName = file.name
                synchronized(lock) {
                    // An ETag is dropped only when its key equals the deleted file's name, and the
                    // map is rewritten only if something was removed.
                    val removed = etags.entries.removeAll { (name) -> name == fileName }
                    if (removed) {
                        writeValue(etags.toMap())
                    }
                }
            }
    }
}
