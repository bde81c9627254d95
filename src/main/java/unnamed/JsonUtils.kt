/*
 * The SDK's one Gson instance: every model is read and written through it.
 */
package unnamed

import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody

object JsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    /**
     * Text that does not parse gives null, with the failure logged.
     */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String): T? = try {
        gson.fromJson(json, type)
    } catch (e: RuntimeException) {
        ErrorLogger.log("Failed to parse " + type.simpleName, e)
        null
    }

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * The text of a body to read as JSON; one that cannot be read gives "", which reads as null.
     */
    @JvmStatic
    fun text(body: ResponseBody): String = try {
        body.string()
    } catch (e: IOException) {
        ErrorLogger.log("Failed to read the response body.", e)
        ""
    }
}
