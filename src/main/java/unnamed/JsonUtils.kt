/*
 * The SDK's one Gson instance: every model is read and written through it.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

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
}
