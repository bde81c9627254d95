/*
 * The campaigns of the last context, for the campaign evaluator.
 */
package unnamed

import android.content.Context
import com.talvotix.sdk.model.Campaign
import com.talvotix.sdk.model.CampaignsContext

internal class CampaignsStore(val context: Context) {
    @Volatile
    var campaigns: List<Campaign> = listOf()

    /**
     * Takes the context's campaigns; no context leaves none.
     */
    fun setContext(context: CampaignsContext?) {
        campaigns = context?.parsedCampaigns(SessionStore(this.context).clientId) ?: listOf()
    }
}
