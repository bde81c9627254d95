/*
 * The server's progress calls, with the client's token.
 */
package unnamed

import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient

internal class StateApi(
    val authManager: AuthorizationManager,
    val networkClient: NetworkClient
)
