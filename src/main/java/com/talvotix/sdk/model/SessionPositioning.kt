/*
 * Pairs optional session-level and event-level Positioning rules under their SerializedName keys.
 */
package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

class SessionPositioning {

    @SerializedName("session")
    var session: Positioning? = null

    @SerializedName("event")
    var event: Positioning? = null
}
