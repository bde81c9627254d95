/*
 * The SDK's shared Gson instance, for turning model objects into JSON and back.
 */
package unnamed

import com.google.gson.Gson

object JsonCodec {

    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun <T> fromJson(classOfT: Class<T>, json: String): T = gson.fromJson(json, classOfT)
}
