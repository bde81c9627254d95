/*
 * Pairs an application name with its version, each a required string under its own tag.
 */
package com.talvotix.sdk.network.model

import unnamed.lf5

data class ApplicationParams(
    @lf5("name")
    val name: String,
    @lf5("version")
    val version: String
)
