/*
 * Carries one optional weight, which may be null.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class RestoreStateParams(
    @SerializedName("weight")
    val weight: Int?,
)
