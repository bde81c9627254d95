/*
 * Pairs a device name with its version, both required non-null strings.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class DeviceParams(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
