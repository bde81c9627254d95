/*
 * Carries the returned progress as a nullable string.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class RestoreStateResponse(
    @SerializedName("progress")
    val progress: String?,
)
