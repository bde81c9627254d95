/*
 * The stored state that needs the client's token, with the general preferences and the
 * authorization manager.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.network.AuthorizationManager

internal class AuthorizedStorageClient(
    val context: Context,
    val preferences: SharedPrefsSpec,
    val authManager: AuthorizationManager
)
