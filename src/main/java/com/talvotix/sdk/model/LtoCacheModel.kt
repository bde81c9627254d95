/*
 * Stores cached LtoInfo entries under the state key; defaults to empty.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

data class LtoCacheModel(
    @SerializedName(value = "state") val ltoState: List<LtoInfo> = emptyList()
)
