/*
 * Describes a stored feature by its name and URL, both read from JSON.
 */
package com.talvotix.sdk.features.stored

import unnamed.JsonKey

internal data class StoredAppFeature(
    @JsonKey("name") val name: String,
    @JsonKey("url") val url: String,
)
