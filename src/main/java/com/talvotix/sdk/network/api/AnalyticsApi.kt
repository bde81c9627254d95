/*
 * Declares the Retrofit POST calls for analytics: storing data, validating a purchase and sending
 * a trusted purchase. Each call posts a JSON-RPC payload to a caller-supplied URL with an
 * Authorization header value.
 */
package com.talvotix.sdk.network.api

import com.talvotix.sdk.network.model.JSONRPCPayload
import com.talvotix.sdk.network.model.StoreResponse
import com.talvotix.sdk.network.model.VerifyPurchaseResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Observable

/**
 * Network interface that exposes all supported Analytics actions.
 */
interface AnalyticsApi {
    @POST
    fun store(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Observable<StoreResponse>

    @POST
    fun validatePurchase(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Observable<VerifyPurchaseResponse>
    
    /**
     * Replies use the same response type as validatePurchase.
     */
    @POST
    fun sendTrustedPurchase(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Observable<VerifyPurchaseResponse>
}
