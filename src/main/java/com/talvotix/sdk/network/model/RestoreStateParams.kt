/*
 * Carries one optional weight, which may be null.
 */
package com.talvotix.sdk.network.model

import unnamed.lf5

data class RestoreStateParams(
    @lf5("weight")
    val weight: Int?,
)
