/*
 * Declares one Retrofit POST call that fetches campaign context by posting a JSON-RPC payload,
 * with an Authorization header, to a caller-supplied URL.
 */
package com.talvotix.sdk.network.api

import com.talvotix.sdk.network.model.ContextResponse
import com.talvotix.sdk.network.model.JSONRPCPayload
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url
import io.reactivex.Observable

/**
 * Network interface that exposes all supported Context actions.
 */
interface ContextApi {
    /**
     * These fixed headers mark the body as UTF-8 JSON and ask for JSON back.
     */
    @Headers(
        "Content-Type: application/json;charset=utf-8",
        "Accept: application/json"
    )
    @POST
    fun getCampaignsContext(
        @Url url: String,
        @Header("Authorization") authToken: String,
        @Body payload: JSONRPCPayload
    ): Observable<ContextResponse>
}
