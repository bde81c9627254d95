/*
 * Reconciles the LTO manager's active offers with a newly received campaign list. An active offer
 * is considered only when its campaign is present and may be updated while active. For each such
 * offer, priority and end time are recomputed, and the rebuilt model is kept only when badge
 * creative, end time or priority differ. Each changed model is then either expired or swapped into
 * the active list under the manager's lock, which notifies listeners and reschedules its finish
 * task. Offers are saved once, and completions are reported after that save.
 */
package unnamed

import android.app.Application

import com.talvotix.sdk.model.ILtoCampaign
import com.talvotix.sdk.model.LtoInfo

import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher

internal class LtoCampaignUpdater(
    application: Application,
    eventCounterManager: EventCounterManager,
    private val ltoManager: LtoManager,
    preferenceStorage: SharedPrefsSpec,
    authStorage: SessionStore,
    dispatcher: CoroutineDispatcher,
) {
    private var campaigns: List<*>? = null
    private var offers: List<*>? = null

    fun updateCampaigns(campaigns: List<*>?) {
        this.campaigns = campaigns
        // A null list gives no offers, so every active offer goes to the skip branch.
        val offers = campaigns?.filterIsInstance<ILtoCampaign>() ?: emptyList()

        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "LTO check active offers campaign updates")

        val updatedLtoCampaigns = mutableListOf<LtoInfo>()
        ltoManager.activeOffers.forEach { ltoCampaignModel ->
            val offer = offers.firstOrNull { it.offerName == ltoCampaignModel.campaignName }

            // skip update campaign if missing or we can't automatically update campaign
            if (offer != null && offer.ltoContext.canBeUpdatedWhileActive) {
                val launchedTriggerId = ltoCampaignModel.launchedTrigger
                // Priority comes from the trigger that launched the offer. The stored priority is
                // kept when there was no launch trigger or that trigger is missing from the new
                // campaign.
                val priority = if (launchedTriggerId != null) {
                    val trigger = offer.ltoContext.triggers.firstOrNull { it.id == launchedTriggerId }
                    trigger?.isPriorityLaunch ?: ltoCampaignModel.hasPriority
                } else {
                    ltoCampaignModel.hasPriority
                }

                val startTimeMillis = ltoCampaignModel.startTimeMillis
                // The end is start plus duration, clamped by an earlier forced finish or
                // forced-stop period end. For example, start 1000 and duration 5000 with a forced
                // finish at 4 s give min(6000, 4000) = 4000.
                var endTimeMillis = startTimeMillis + offer.ltoContext.duration
                offer.ltoContext.forcedFinishTimeSec?.let { forcedFinishTimeSec ->
                    endTimeMillis = min(endTimeMillis, forcedFinishTimeSec * 1000L)
                }
                offer.ltoContext.periodLimit?.let { periodLimit ->
                    if (periodLimit.forceStop == true) {
                        endTimeMillis = min(endTimeMillis, periodLimit.endTimeMillis)
                    }
                }

                val updatedLtoCampaignModel = ltoCampaignModel.copy(
                    campaign = offer,
                    offerEndTime = endTimeMillis,
                    hasPriority = priority,
                )

                // Comparing the original and rebuilt models drops identical rebuilds, so unchanged
                // offers cause no dispatch, rescheduling or save.
                val badgeCreativeChanged = ltoCampaignModel.badgeCreative != updatedLtoCampaignModel.badgeCreative
                val endTimeChanged = ltoCampaignModel.endTimeMillis != updatedLtoCampaignModel.endTimeMillis
                val priorityChanged = ltoCampaignModel.hasPriority != updatedLtoCampaignModel.hasPriority
                if (
                    badgeCreativeChanged ||
                    endTimeChanged ||
                    priorityChanged
                ) {
                    ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Update LTO=${updatedLtoCampaignModel.campaignName}")
                    updatedLtoCampaigns.add(updatedLtoCampaignModel)
                }
            } else {
                ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Skip update LTO=${offer?.offerName}")
            }
        }

        // Returning here also skips saveOffers and all completion reports.
        if (updatedLtoCampaigns.isEmpty()) {
            ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "LTO no active offer updates")
            return
        }

        val completedLto = mutableListOf<LtoInfo>()

        updatedLtoCampaigns.forEach { ltoInfo ->
            if (ltoManager.isExpired(ltoInfo)) {
                ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "LTO offer ${ltoInfo.campaignName} will be completed")
                completedLto.add(ltoInfo)
                ltoManager.expireOffer(ltoInfo)
            } else {
                ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "LTO offer ${ltoInfo.campaignName} will be updated")
                // Holding the manager's monitor keeps the remove-then-add, both dispatches and the
                // rescheduling together for any other code that locks the same object.
                synchronized(ltoManager) {
                    // Removing by name first keeps at most one entry per campaign name in the
                    // active list.
                    ltoManager.activeOffers.removeAll { it.campaignName == ltoInfo.campaignName }
                    ltoManager.activeOffers.add(ltoInfo)
                    ltoManager.offerChanged.onNext(ltoInfo)
                    ltoManager.offersChanged.onNext(ltoManager.activeOffers)

                    // The previous finish task for this campaign is cancelled, so only the new end
                    // time schedules one.
                    ltoManager.expiryTasks[ltoInfo.campaignName]?.let { ltoManager.handler.removeCallbacks(it) }
                    // If the end time has already passed, this is zero or negative, and the
                    // handler runs the task without delay.
                    val finishIn = ltoInfo.endTimeMillis - System.currentTimeMillis()
                    val finishTask = OfferExpiryTask(ltoManager, ltoInfo)
                    // the campaign name doubles as the callback token when there is one
                    val token = ltoInfo.campaignName
                    if (token == null) {
                        ltoManager.handler.postDelayed(finishTask, finishIn)
                    } else {
                        ltoManager.handler.postDelayed(finishTask, token, finishIn)
                    }
                    // Storing the task under the campaign name lets the next update cancel it.
                    ltoManager.expiryTasks[ltoInfo.campaignName] = finishTask
                }
            }
        }

        // The save happens once for the whole batch, before any completion is reported.
        ltoManager.save()
        completedLto.forEach(ltoManager::reportCompleted)
    }
}
