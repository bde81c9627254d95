/*
 * The analytics calls that need the client's token, with the network client and the
 * authorization manager they go through.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient

internal class AuthorizedApiClient(
    val context: Context,
    val networkClient: NetworkClient,
    val authManager: AuthorizationManager
)
