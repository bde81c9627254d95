/*
 * Carries the returned progress as a nullable string.
 */
package com.talvotix.sdk.network.model

import unnamed.lf5

data class RestoreStateResponse(
    @lf5("progress")
    val progress: String?,
)
