/*
 * The SDK's one Gson instance: every model is read and written through it.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.talvotix.sdk.model.ILtoCampaign
import com.talvotix.sdk.model.LtoBonusCampaign
import com.talvotix.sdk.model.LtoInAppCampaign
import com.talvotix.sdk.model.LtoMixedCampaign
import com.talvotix.sdk.model.LtoPromoCampaign
import com.talvotix.sdk.model.LtoRewardedVideoCampaign
import com.talvotix.sdk.model.LtoSubscriptionCampaign
import com.talvotix.sdk.model.PromoApp
import com.talvotix.sdk.model.PromoDestination
import com.talvotix.sdk.model.PromoLink
import com.talvotix.sdk.model.internal.BundleCreative
import com.talvotix.sdk.model.internal.Creative
import com.talvotix.sdk.model.internal.CustomCreative
import com.talvotix.sdk.model.internal.ImageCreative
import com.talvotix.sdk.model.internal.NoUiCreative
import com.talvotix.sdk.model.internal.NotificationAlertCreative
import com.talvotix.sdk.model.internal.PlayableCreative
import com.talvotix.sdk.model.internal.SystemAlertCreative
import com.talvotix.sdk.utils.RuntimeTypeAdapterFactory
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody

object JsonUtils {
    /**
     * The campaign of a saved offer is written with its class's name under lto_class, so that it
     * reads back as the same kind of campaign; its creative and promoted destination (sealed
     * classes too) likewise under creative_class and destination_class.
     */
    @JvmStatic
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            bySimpleName(
                ILtoCampaign::class.java, "lto_class",
                LtoBonusCampaign::class.java, LtoInAppCampaign::class.java, LtoMixedCampaign::class.java,
                LtoPromoCampaign::class.java, LtoRewardedVideoCampaign::class.java, LtoSubscriptionCampaign::class.java
            )
        )
        .registerTypeAdapterFactory(
            bySimpleName(
                Creative::class.java, "creative_class",
                BundleCreative::class.java, CustomCreative::class.java, ImageCreative::class.java, NoUiCreative::class.java,
                NotificationAlertCreative::class.java, PlayableCreative::class.java, SystemAlertCreative::class.java
            )
        )
        .registerTypeAdapterFactory(bySimpleName(PromoDestination::class.java, "destination_class", PromoApp::class.java, PromoLink::class.java))
        .create()

    /**
     * Reads and writes the base type as one of the subtypes, named by its class's simple name under
     * the field.
     */
    private fun <T> bySimpleName(base: Class<T>, field: String, vararg subtypes: Class<out T>) =
        RuntimeTypeAdapterFactory<T>(base, field).apply { subtypes.forEach { registerSubtype(it, it.simpleName) } }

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
