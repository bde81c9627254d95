/*
 * Pairs optional session-level and event-level Positioning rules under their lf5 keys.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName as lf5

class SessionPositioning {

    @lf5("session")
    var session: Positioning? = null

    @lf5("event")
    var event: Positioning? = null
}
