/*
 * What the token request says about this install: the app, the device, the language, the local
 * storage with the client id, and the sandbox flag.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.model.config.Application
import com.talvotix.sdk.model.config.Device
import java.util.Locale

internal class UserConfig(
    val context: Context,
    val prefsHolder: SharedPrefsSpec,
    val application: Application,
    val session: ConfigProvider,
    val geoIp: Boolean,
    val sandbox: Boolean
) {
    val device = Device(context)

    val language: Locale
        get() = context.resources.configuration.locales.get(0) ?: Locale.getDefault()
}
