/*
 * Loads the context (campaigns, features, limits, content) from the server, one request at a
 * time: a request that arrives while one runs waits in pendingRequest and goes out when the
 * running one finishes. An expired token is reissued and a revoked one dropped, and the request is
 * sent again with the new token.
 */
package unnamed

import com.talvotix.sdk.model.Campaign
import com.talvotix.sdk.model.CampaignsContext
import com.talvotix.sdk.model.config.AcquisitionCost
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class CampaignsLoader(
    val networkClient: NetworkClient,
    val authManager: AuthorizationManager,
    val storage: SessionStore,
    private val consentStore: ConsentStore,
    val userConfig: UserConfig,
    val acquisitionCostProvider: () -> AcquisitionCost
) {
    val lock = Any()
    var isFirstLoad = true
    var pendingRequest: ContextRequest? = null
    @Volatile
    var state = LoadingState.IDLE

    /**
     * Each context the server sends.
     */
    val contexts: PublishSubject<CampaignsContext> = PublishSubject.create()

    /**
     * Each context's campaigns, parsed once for all subscribers.
     */
    val campaignsUpdates: Observable<List<Campaign>> =
        contexts.map { it.parsedCampaigns(storage.clientId) ?: listOf() }.share()

    /**
     * Requests the context with the token (CallbackFunction kind 9); its errors go to
     * PurchaseValidationCallback's default branch.
     */
    fun loadContext(request: ContextRequest, token: Result<String>) {
        CallbackFunction(this, request, 9).invoke(token)
    }

    fun onContext(context: CampaignsContext) {
        contexts.onNext(context)
        finish()
    }

    /**
     * Ends the running load, and starts the waiting request if there is one.
     */
    fun finish() {
        val next = synchronized(lock) {
            val next = pendingRequest
            pendingRequest = null
            state = if (next == null) LoadingState.IDLE else LoadingState.LOADING
            next
        }
        if (next != null) {
            authManager.fetchAuthorizationToken { loadContext(next, it) }
        }
    }
}
