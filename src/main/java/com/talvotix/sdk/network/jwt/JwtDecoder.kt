/*
 * Reads the payload of a JWT-shaped token (its second, base64url part) as a JwtPayload; the
 * signature is not checked.
 */
package com.talvotix.sdk.network.jwt

import android.util.Base64
import unnamed.JsonUtils

internal object JwtDecoder {
    fun decodePayload(token: String): JwtPayload {
        val parts = token.split('.')
        if (parts.size != 3) throw DecodeException("The token must have 3 parts, it has ${parts.size}.")
        val json = try {
            String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            throw DecodeException("The payload is not base64url.", e)
        }
        return JsonUtils.fromJson(JwtPayload::class.java, json)
            ?: throw DecodeException("The payload is not a JWT payload: $json")
    }
}
