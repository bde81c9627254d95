/*
 * Holds an id and a CampaignsContext result, which starts as a default-constructed instance rather
 * than null.
 */
package com.talvotix.sdk.network.model

import com.talvotix.sdk.model.CampaignsContext
import com.google.gson.annotations.SerializedName

class ContextResponse {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("result")
    var context: CampaignsContext = CampaignsContext()
}
