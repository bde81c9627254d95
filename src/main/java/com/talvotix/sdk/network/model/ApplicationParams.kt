/*
 * Pairs an application name with its version, each a required string under its own tag.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName

data class ApplicationParams(
    @SerializedName("name")
    val name: String,
    @SerializedName("version")
    val version: String
)
