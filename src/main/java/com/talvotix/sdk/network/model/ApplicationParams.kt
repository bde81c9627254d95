/*
 * Pairs an application name with its version, each a required string under its own tag.
 */
package com.talvotix.sdk.network.model

import com.google.gson.annotations.SerializedName as lf5

data class ApplicationParams(
    @lf5("name")
    val name: String,
    @lf5("version")
    val version: String
)
