/*
 * Carries one optional weight, which may be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class RestoreStateParams(
    @lf5("weight")
    val weight: Int?,
)
