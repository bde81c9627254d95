/*
 * Pairs a value with a trigger, defaulting to an all-null trigger.
 */
package com.talvotix.sdk.features.model

import com.google.gson.annotations.SerializedName

data class FeatureOption (
    @SerializedName("value") var value: Any?,
    @SerializedName("trigger") var trigger: FeatureTrigger = FeatureTrigger()
)
