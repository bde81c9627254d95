/*
 * Describes a stored feature by its name and URL, both read from JSON.
 */
package com.talvotix.sdk.features.stored

import com.google.gson.annotations.SerializedName as JsonKey

internal data class StoredAppFeature(
    @JsonKey("name") val name: String,
    @JsonKey("url") val url: String,
)
