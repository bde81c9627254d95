/*
 * Bundles client id, application, device and segmentation parameters with identifiers and flags;
 * several property names differ from their keys, such as adjustId under adId.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

/**
 * Only isGeoIP and externalAuthToken default to null; the other nullable fields must still be
 * passed explicitly.
 */
data class TokenParams(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("application") val application: ApplicationParams,
    @SerializedName("device") val device: DeviceParams,
    @SerializedName("segmentation") val segmentation: SegmentationParams,
    @SerializedName("isGeoIP") val isGeoIP: Boolean? = null,
    @SerializedName("sdkVersion") val sdkVersion: String,
    @SerializedName("build_number") val buildNumber: String?,
    @SerializedName("adId") val adjustId: String?,
    @SerializedName("gps_adid") val advertisingId: String?,
    @SerializedName("androidId") val androidId: String?,
    @SerializedName("social") val externalAuthToken: SocialAuthParams? = null,
    @SerializedName("is_sandbox") val isSandbox: Boolean,
    @SerializedName("isBasicIntegration") val isBasicIntegration: Boolean,
)
