/*
 * Re-filters the nested campaigns of each pending campaign against the user's current state and
 * republishes campaigns whose available set changed. For every id in pendingCampaignIds,
 * updateCampaigns reads the campaign and its stored impression from campaignStore, the
 * subscription, in-app, authorization and referrer values from the two preference stores, and the
 * purchase list and event counters. A nested campaign survives only if it passes every purchase,
 * limit, cross-promo and status check. A changed result is written back into both impression maps
 * and then published through updatePublisher; the set of ids is never cleared here.
 */
package unnamed

import android.app.Application
import android.content.SharedPreferences

import com.talvotix.sdk.model.Campaign
import com.talvotix.sdk.model.CampaignImpression
import com.talvotix.sdk.model.ILtoCampaign
import com.talvotix.sdk.model.ProductType
import com.talvotix.sdk.model.config.AuthorizationStatus
import com.talvotix.sdk.model.config.InAppStatus
import com.talvotix.sdk.model.config.SubscriptionState
import com.talvotix.sdk.model.internal.isCorresponds

import java.util.LinkedHashSet

class CampaignUpdateHandler(
    val application: Application,
    val campaignStore: EventCounterManager,
    val eventDispatcher: OfferEventDispatcher,
    val userPreferences: SessionStore,
    val sessionState: SharedPrefsSpec,
) {
    val updatePublisher: ClientIdNotifier = ClientIdNotifier()

    /**
     * Insertion-ordered, so ids are evaluated in the order they were first added and duplicates
     * collapse.
     */
    val pendingCampaignIds = LinkedHashSet<String>()

    /**
     * Takes in the campaigns shown so far and re-filters them.
     */
    fun start() {
        pendingCampaignIds.addAll(campaignStore.impressions.keys as Set<String>)
        updateCampaigns()
    }

    /**
     * Re-filters the pending campaigns, as on a change of the installed packages.
     */
    fun evaluate() = updateCampaigns()

    fun updateCampaigns() {
        pendingCampaignIds.forEach { campaignId ->
            // A missing campaign or impression stops the whole update
            val campaign = campaignStore.campaigns[campaignId] as Campaign? ?: return
            val campaignCounter = campaignStore.impressions[campaignId] as CampaignImpression? ?: return
            val counter = campaignStore.triggerCounter
            val purchasedProducts = campaignStore.purchasedProducts as Set<String>
            val subscriptionState = SubscriptionState.fromValue(userPreferences.subscriptionStateValue())
            val inAppStatus = InAppStatus.fromValue(sessionState.inAppStatus)
            // An absent preference falls back to the string value of UNKNOWN.
            val authorizationStatus = AuthorizationStatus.fromValue(
                (userPreferences.prefs as SharedPreferences)
                    .getString("authorization_status", AuthorizationStatus.UNKNOWN.stringValue)!!
            )
            val referrer = (userPreferences.prefs as SharedPreferences).getString("referrer", null)

            // Keeps the surviving nested campaigns in their original order; a null list becomes
            // empty.
            val availableNestedCampaigns = campaign.nestedCampaigns?.filter { nestedCampaign ->
                // Filter by purchase status
                if (nestedCampaign.type == ProductType.NON_CONSUMABLE && purchasedProducts.contains(nestedCampaign.productId)) return@filter false

                val limits = nestedCampaign.limits

                // Filter by limits
                if (limits != null) {
                    val global = limits.global
                    // Each limit is a strict upper bound on its counter: with global 3, a count of
                    // 2 passes but a count of 3 drops the entry; a null limit is unbounded.
                    val withinGlobal = global == null
                        || global.toInt() > counter.getCount(nestedCampaign.name, CounterTrigger.GLOBAL)
                    val session = limits.session
                    val withinSession = session == null
                        || session.toInt() > counter.getCount(nestedCampaign.name, CounterTrigger.SESSION)
                    val daily = limits.daily
                    val withinDaily = daily == null
                        || daily.toInt() > counter.getCount(nestedCampaign.name, CounterTrigger.DAILY)
                    val activation = limits.activation
                    val withinActivation = activation == null
                        || activation.toInt() > counter.getCount(nestedCampaign.name, CounterTrigger.ACTIVATION)
                    if (!withinGlobal || !withinSession || !withinDaily || !withinActivation) return@filter false
                }

                val isCrossPromoInstalled = when (nestedCampaign.type) {
                    // A true value means keep: a cross-promo entry is kept only when it has a
                    // bundleId whose app is not installed, and is dropped when application or
                    // bundleId is missing.
                    ProductType.CROSS_PROMO -> nestedCampaign.application?.bundleId?.let { !FileUtils.isPackageInstalled(application, it) } ?: false
                    else -> true
                }
                // Filter by cross-promo status
                if (!isCrossPromoInstalled) return@filter false

                // Filter by subscription status
                if (nestedCampaign.subscriptionStatus?.isCorresponded(subscriptionState) == false) return@filter false

                // Filter by in-app status
                if (nestedCampaign.inappStatus?.isCorresponded(inAppStatus) == false) return@filter false

                // Filter by authorization status
                if (nestedCampaign.authorizationStatus?.isCorresponded(authorizationStatus) == false) return@filter false

                // Filter by paying status
                if (nestedCampaign.payingStatus?.isCorresponded(subscriptionState, inAppStatus) == false) return@filter false

                // Filter by referrer status
                if (!nestedCampaign.referrerLimits.isCorresponds(referrer)) return@filter false

                // Filter by purchase status
                if (!nestedCampaign.purchaseLimits.isCorresponds(purchasedProducts)) return@filter false

                // The status checks above compare with == false, so a null status on the nested
                // campaign never excludes it.
                return@filter true
            } ?: emptyList()

            // Runs before the equality check, so an ILtoCampaign left with no nested campaigns
            // dispatches this event on every call, even when nothing else changes.
            if (campaign is ILtoCampaign && availableNestedCampaigns.isEmpty()) {
                eventDispatcher.dispatch(OfferEvent(campaign.offerName, 0))
            }

            // Nothing to update when the stored impression already has the same nested campaigns
            if (availableNestedCampaigns == campaignCounter.campaign.nestedCampaigns) return@forEach

            // The impression is copied with only its campaign replaced, then stored under both the
            // campaign type and its name.
            val updatedCampaign = campaign.copyCampaign(availableNestedCampaigns)
            val updatedCampaignCounter = campaignCounter.copy(campaign = updatedCampaign)
            campaignStore.impressionsByType[updatedCampaignCounter.campaign.type] = updatedCampaignCounter
            campaignStore.impressions[updatedCampaignCounter.campaign.name] = updatedCampaignCounter

            ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "CampaignUpdateHandler: update event")

            // Published after both maps hold the new impression, so subscribers reading
            // campaignStore see the update.
            updatePublisher.publish(updatedCampaign)
        }
    }
}
