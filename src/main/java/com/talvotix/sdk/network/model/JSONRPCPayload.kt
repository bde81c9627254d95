/*
 * Builds a JSON-RPC request from an id, a method and optional params, with the jsonrpc version set
 * to 2.0 by default.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

class JSONRPCPayload(
    @lf5("id") val id: String,
    @lf5("method") val method: String,
    @lf5("params") val params: Any? = null,
    @lf5("jsonrpc") val version: String = "2.0"
)
