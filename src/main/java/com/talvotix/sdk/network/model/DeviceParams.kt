/*
 * Pairs a device name with its version, both required non-null strings.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class DeviceParams(
    @lf5("name")
    val name: String,
    @lf5("version")
    val version: String
)
