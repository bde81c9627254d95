/*
 * Declares Retrofit POST calls that obtain and reissue tokens, each posting a JSON-RPC payload to
 * a caller-supplied URL.
 */
package com.talvotix.sdk.network.api

import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Observable

/**
 * Network interface that exposes all supported token actions.
 */
interface TokenApi {
    /**
     * Takes no Authorization header, unlike every other call in these interfaces.
     */
    @POST
    fun getToken(
        @Url url: String,
        @Body payload: JSONRPCPayload
    ): Observable<TokenResponse>

    @POST
    fun reissueToken(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Observable<TokenResponse>
}
