/*
 * Describes a stored feature by its name and URL, both read from JSON.
 */
package com.talvotix.sdk.features.stored

import com.google.gson.annotations.SerializedName

internal data class StoredAppFeature(
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
)
