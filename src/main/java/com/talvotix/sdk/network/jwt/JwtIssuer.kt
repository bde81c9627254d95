/*
 * Holds the issuer fields read from a JWT payload's iss object, mapping Gson's snake_case JSON
 * keys onto Kotlin properties.
 */
package com.talvotix.sdk.network.jwt

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent keys as null.
 */
internal data class JwtIssuer(
    @SerializedName("id") val clientId: String?,
    @SerializedName("app_name") val appName: String?,
    @SerializedName("app_version") val appVersion: String?,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_version") val deviceVersion: String?,
    @SerializedName("sdk_version") val sdkVersion: String?,
    @SerializedName("common_client_id") val commonClientId: String?
)
