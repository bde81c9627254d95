/*
 * Carries the returned progress as a nullable string.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class RestoreStateResponse(
    @lf5("progress")
    val progress: String?,
)
