/*
 * Declares Retrofit POST calls that save and fetch stored state. Both post a JSON-RPC payload with
 * an Authorization header to a caller-supplied URL and expect the same wrapped
 * RestoreStateResponse.
 */
package com.talvotix.sdk.network.api

import com.talvotix.sdk.network.model.GaladrielResponse
import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.RestoreStateResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Single

/**
 * Network interface that exposes all supported state storage actions.
 */
interface GaladrielApi {
    @Headers(
        "Content-Type: application/json;charset=utf-8",
        "Accept: application/json"
    )
    @POST
    @JvmSuppressWildcards
    fun saveState(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Single<GaladrielResponse<RestoreStateResponse>>

    /**
     * The headers are repeated because Retrofit reads them separately for each method.
     */
    @Headers(
        "Content-Type: application/json;charset=utf-8",
        "Accept: application/json"
    )
    @POST
    @JvmSuppressWildcards
    fun getState(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Single<GaladrielResponse<RestoreStateResponse>>
}
