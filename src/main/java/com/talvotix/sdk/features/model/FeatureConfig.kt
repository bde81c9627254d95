/*
 * Holds a feature's default value plus options, empty unless given.
 */
package com.talvotix.sdk.features.model

import com.google.gson.annotations.SerializedName

data class FeatureConfig (
    @SerializedName("default") var defaultValue: Any?,
    @SerializedName("options") var options: List<FeatureOption> = listOf()
)
