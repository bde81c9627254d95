/*
 * Pairs optional session-level and event-level Positioning rules under their lf5 keys.
 */
package com.talvotix.sdk.model

import unnamed.lf5

internal class SessionPositioning {

    @lf5("session")
    var session: Positioning? = null

    @lf5("event")
    var event: Positioning? = null
}
