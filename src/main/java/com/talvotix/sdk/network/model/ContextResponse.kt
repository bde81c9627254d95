/*
 * Holds an id and a CampaignsContext result, which starts as a default-constructed instance rather
 * than null.
 */
package com.talvotix.sdk.network.model

import com.talvotix.sdk.model.CampaignsContext
import com.google.gson.annotations.SerializedName as lf5

class ContextResponse {

    @lf5("id")
    var id: String? = null

    @lf5("result")
    var context: CampaignsContext = CampaignsContext()
}
