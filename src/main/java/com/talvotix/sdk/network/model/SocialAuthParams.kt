/*
 * Pairs a provider type and id; TokenParams holds it optionally.
 */
package com.talvotix.sdk.network.model

import unnamed.JsonKey

data class SocialAuthParams(
    @JsonKey("type") val providerType: String,
    @JsonKey("id") val providerId: String,
)
