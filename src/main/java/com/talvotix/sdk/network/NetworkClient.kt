/*
 * Sends the SDK's JSON-RPC calls for tokens, campaign context, saved progress and purchase
 * analytics to one fixed base URL. One API client is built lazily from the injected OkHttpClient
 * and a JSON converter, and four typed API interfaces are created from it on first use. Each
 * public method builds its payload with the top-level functions in RequestsFactory. It then passes
 * that payload, the URL and usually a JWT authorization header to the matching interface. Campaign
 * and token requests come back wrapped as Observable results, while the other methods return the
 * interface call's result directly.
 */
package com.talvotix.sdk.network

import com.talvotix.sdk.model.CampaignsContext
import com.talvotix.sdk.model.config.AcquisitionCost
import com.talvotix.sdk.model.config.MediaSource
import com.talvotix.sdk.network.api.AnalyticsApi
import com.talvotix.sdk.network.api.ContextApi
import com.talvotix.sdk.network.api.GaladrielApi
import com.talvotix.sdk.network.api.TokenApi
import com.talvotix.sdk.network.model.ContextResponse
import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.TokenResponse
import com.talvotix.sdk.purchases.PurchaseRecord
import com.talvotix.sdk.purchases.trusted.TrustedPurchaseRecord

import android.content.pm.PackageManager

import io.reactivex.Observable

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.JsonUtils
import unnamed.SharedPrefsSpec
import unnamed.UserConfig

internal class NetworkClient(
    private val httpClient: OkHttpClient,
    private val storage: SharedPrefsSpec
) {
    /**
     * Read once from the app's meta-data talvotix_base_url, which points a run at another server;
     * the same base URL string is also passed as the url argument of every API call.
     */
    private val url by lazy {
        storage.context.packageManager
            .getApplicationInfo(storage.context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("talvotix_base_url") ?: "https://api.sdk-service.example"
    }

    /**
     * Prefixes the raw token with the JWT scheme, so token abc becomes JWT abc.
     */
    private fun getAuthorizationHeader(token: String) = "JWT $token"

    /**
     * Built once on first access and shared by all four API interfaces.
     */
    private val client by lazy {
        val builder = Retrofit.Builder()
        builder.baseUrl(url)
        builder.client(httpClient)
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
        builder.build()
    }

    /**
     * Each interface is created on first use from the shared client.
     */
    private val tokenApi by lazy { client.create(TokenApi::class.java) }
    private val contextApi by lazy { client.create(ContextApi::class.java) }
    private val analyticsApi by lazy { client.create(AnalyticsApi::class.java) }
    private val galadrielApi by lazy { client.create(GaladrielApi::class.java) }

    fun reissueToken(authToken: String) = tokenApi.reissueToken(
        url = url,
        authToken = getAuthorizationHeader(authToken),
        payload = tokenReissueRequestPayload()
    )

    /**
     * Public entry point that sends no acquisition cost by delegating to the internal overload
     * with AcquisitionCost.None.
     */
    fun requestCampaigns(
        authToken: String,
        campaignTypes: Set<String>,
        mediaSource: MediaSource
    ) = requestCampaigns(
        authToken = authToken,
        campaignTypes = campaignTypes,
        mediaSource = mediaSource,
        acquisitionCost = AcquisitionCost.None
    )

    /**
     * The given campaign types are sent as the disabled campaign types of a getContext request.
     * The reply is wrapped and then mapped, so callers receive only the CampaignsContext taken
     * from the ContextResponse.
     */
    internal fun requestCampaigns(
        authToken: String,
        campaignTypes: Set<String>,
        mediaSource: MediaSource,
        acquisitionCost: AcquisitionCost
    ): Observable<CampaignsContext> = contextApi.getCampaignsContext(
        url = url,
        authToken = getAuthorizationHeader(authToken),
        payload = contextRequestPayload(
            disabledCampaignTypes = campaignTypes,
            source = mediaSource,
            cost = acquisitionCost
        )
    ).map { response: ContextResponse -> response.context }

    /**
     * Reads stored identifiers before sending getToken: adjust_id and ads_id are null when not
     * stored, and the sandbox and basic-integration flags default to false. No authorization
     * header is sent, because this call obtains the token that the other methods need.
     */
    fun requestToken(
        config: UserConfig,
        androidUserId: String?,
        externalAuthToken: Pair<String, String>?
    ): Observable<TokenResponse> = tokenApi.getToken(
            url = url,
            payload = tokenRequestPayload(
                config = config,
                adjustId = storage.prefs.getString("adjust_id", null),
                advertisingId = storage.prefs.getString("ads_id", null),
                androidId = androidUserId,
                externalAuthToken = externalAuthToken,
                isSandbox = storage.prefs.getBoolean("KEY_IS_SANDBOX", false),
                isBasicIntegration = storage.prefs.getBoolean(
                    "KEY_IS_BASIC_INTEGRATION",
                    false
                )
            )
        )

    /**
     * Restore and save both go through the Galadriel interface, and the optional weight is passed
     * through unchanged, null included.
     */
    fun restoreState(authToken: String, weight: Int?) = galadrielApi.getState(
        url = url,
        authToken = getAuthorizationHeader(authToken),
        payload = restoreStatePayload(weight = weight)
    )

    fun saveState(
        authToken: String,
        state: String, weight: Int?
    ) = galadrielApi.saveState(
        url = url,
        authToken = getAuthorizationHeader(authToken),
        payload = saveStatePayload(state = state, weight = weight)
    )

    /**
     * Unlike the methods above, this method and the two below pass the token as given, without the
     * JWT prefix.
     */
    fun sendTrustedPurchase(
        authToken: String,
        purchase: TrustedPurchaseRecord
    ) = analyticsApi.sendTrustedPurchase(
        url = url,
        authToken = authToken,
        payload = trustedPurchaseRequestPayload(purchase = purchase)
    )

    /**
     * Sends a payload the caller has already built, for example with storeRequestPayload.
     */
    fun store(
        authToken: String,
        payload: JSONRPCPayload
    ) = analyticsApi
        .store(url, authToken, payload)

    fun validatePurchase(
        authToken: String,
        purchase: PurchaseRecord,
        waitForResult: Boolean
    ) = analyticsApi
        .validatePurchase(url, authToken, purchaseRequestPayload(purchase, waitForResult))

    companion object {
        const val RETRY_ATTEMPTS_NUMBER = 3L
    }
}
