/*
 * Pairs a provider type and id; TokenParams holds it optionally.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as JsonKey

data class SocialAuthParams(
    @JsonKey("type") val providerType: String,
    @JsonKey("id") val providerId: String,
)
