/*
 * Pairs a provider type and id; TokenParams holds it optionally.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class SocialAuthParams(
    @SerializedName("type") val providerType: String,
    @SerializedName("id") val providerId: String,
)
