/*
 * Gives the configuration its storage: the local preferences that hold the client id.
 */
package unnamed

import android.content.Context

class ConfigProvider(context: Context) {
    val storage = SessionStore(context)
}
