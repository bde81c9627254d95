/*
 * Holds a referrer's key; reading id before it is set throws.
 */
package com.talvotix.sdk.model

import unnamed.lf5

internal class ReferrerItem {
    @lf5("key")
    lateinit var id: String
}
