/*
 * Downloads a stored feature's file into the storage's directory under the feature's name. The
 * ETag of the file already there goes with the request, and a 304 answer keeps that file.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.Callable
import okhttp3.Request

internal class FeatureDownload(
    private val storage: StoredAppFeaturesStorage,
    private val name: String,
    private val url: String
) : Callable<File> {
    override fun call(): File {
        val file = File(storage.cacheDir, name)
        val request = Request.Builder().url(url)
        val etag = synchronized(storage.lock) { storage.etags[name] }
        if (etag != null && file.exists()) {
            request.header("If-None-Match", etag)
        }
        storage.httpClient.newCall(request.build()).execute().use { response ->
            if (response.code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                file.setLastModified(System.currentTimeMillis())
                return file
            }
            if (!response.isSuccessful) {
                throw IOException("Stored app feature '$name' download failed: HTTP ${response.code}")
            }
            storage.saveContent(name, file, response.body, response.header("ETag"))
        }
        return file
    }
}
