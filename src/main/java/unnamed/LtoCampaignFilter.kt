/*
 * Decides whether a limited-time offer may run for this user: rejectionFilter checks its
 * campaign's authorization, in-app, paying and subscription statuses, exclusionFilter its
 * purchase limits, an already installed promoted app and the app version range.
 */
package unnamed

import android.app.Application
import com.talvotix.sdk.model.LtoInfo

internal class LtoCampaignFilter(
    @JvmField val application: Application,
    @JvmField val statusStorage: SessionStore,
    @JvmField val inAppStore: SharedPrefsSpec,
    @JvmField val purchaseStore: EventCounterManager
) {
    @JvmField
    val rejectionFilter: (LtoInfo) -> Boolean = { info -> anyRejects(info, 0, 3, 4, 8) }

    @JvmField
    val exclusionFilter: (LtoInfo) -> Boolean = { info -> anyRejects(info, 5, 6, 7) }

    fun isRejected(info: LtoInfo): Boolean = CampaignPredicate(this, 2).invoke(info) as Boolean

    private fun anyRejects(info: LtoInfo, vararg kinds: Int): Boolean =
        kinds.any { CampaignPredicate(this, it).invoke(info) as Boolean }
}
