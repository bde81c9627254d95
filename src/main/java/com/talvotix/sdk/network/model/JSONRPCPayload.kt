/*
 * Builds a JSON-RPC request from an id, a method and optional params, with the jsonrpc version set
 * to 2.0 by default.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

class JSONRPCPayload(
    @SerializedName("id") val id: String,
    @SerializedName("method") val method: String,
    @SerializedName("params") val params: Any? = null,
    @SerializedName("jsonrpc") val version: String = "2.0"
)
