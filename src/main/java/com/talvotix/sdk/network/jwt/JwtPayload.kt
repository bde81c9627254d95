package com.talvotix.sdk.network.jwt

import com.google.gson.annotations.SerializedName

/**
 * Payload decoded from the JWT parts.
 */
internal data class JwtPayload(
    @SerializedName("jti") val id: String?,
    @SerializedName("iss") val issuer: JwtIssuer
)
