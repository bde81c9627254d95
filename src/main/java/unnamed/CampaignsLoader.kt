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
import com.talvotix.sdk.network.model.ErrorResponse
import com.talvotix.sdk.network.model.expiredTokenError
import com.talvotix.sdk.network.model.revokedTokenError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException

internal class CampaignsLoader(
    private val networkClient: NetworkClient,
    val authManager: AuthorizationManager,
    val storage: SessionStore,
    private val consentStore: ConsentStore,
    private val userConfig: UserConfig,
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

    val campaignsUpdates: Observable<List<Campaign>> =
        contexts.map { it.parsedCampaigns(storage.clientId) ?: listOf() }

    fun loadContext(request: ContextRequest, token: Result<String>) {
        val value = token.getOrElse {
            ErrorLogger.log("Failed to fetch authorization token.", it)
            finish()
            return
        }
        val usedDefaultCampaigns =
            userConfig.prefsHolder.prefs.getStringSet("used_default_campaigns", emptySet())!!
        networkClient.requestCampaigns(value, usedDefaultCampaigns, request.mediaSource, request.acquisitionCost)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ context ->
                contexts.onNext(context)
                finish()
            }, { error -> onError(error, value, request) })
    }

    private fun onError(error: Throwable, token: String, request: ContextRequest) {
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        val response = body?.let { JsonUtils.fromJson(ErrorResponse::class.java, it) }
        when {
            response?.expiredTokenError == true -> {
                authManager.shouldReissueToken(token)
                authManager.fetchAuthorizationToken { loadContext(request, it) }
            }
            response?.revokedTokenError == true -> {
                authManager.resetToken(token)
                authManager.fetchAuthorizationToken { loadContext(request, it) }
            }
            else -> {
                ErrorLogger.log("Failed to request context.", error)
                finish()
            }
        }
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
