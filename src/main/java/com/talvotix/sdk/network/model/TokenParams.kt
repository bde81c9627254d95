/*
 * Bundles client id, application, device and segmentation parameters with identifiers and flags;
 * several property names differ from their keys, such as adjustId under adId.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only isGeoIP and externalAuthToken default to null; the other nullable fields must still be
 * passed explicitly.
 */
data class TokenParams(
    @JsonKey("clientId") val clientId: String,
    @JsonKey("application") val application: ApplicationParams,
    @JsonKey("device") val device: DeviceParams,
    @JsonKey("segmentation") val segmentation: SegmentationParams,
    @JsonKey("isGeoIP") val isGeoIP: Boolean? = null,
    @JsonKey("sdkVersion") val sdkVersion: String,
    @JsonKey("build_number") val buildNumber: String?,
    @JsonKey("adId") val adjustId: String?,
    @JsonKey("gps_adid") val advertisingId: String?,
    @JsonKey("androidId") val androidId: String?,
    @JsonKey("social") val externalAuthToken: SocialAuthParams? = null,
    @JsonKey("is_sandbox") val isSandbox: Boolean,
    @JsonKey("isBasicIntegration") val isBasicIntegration: Boolean,
)
