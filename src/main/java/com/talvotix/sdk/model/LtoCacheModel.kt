/*
 * Stores cached LtoInfo entries under the state key; defaults to empty.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as JsonName

data class LtoCacheModel(
    @JsonName(value = "state") val ltoState: List<LtoInfo> = emptyList()
)
