/*
 * Picks each feature's value for this user: the value of the first option whose trigger matches
 * the user's subscription, in-app, authorization and paying statuses, referrer and purchases, else
 * the feature's default. Features whose value is null are left out.
 */
package unnamed

import com.talvotix.sdk.features.model.FeatureConfig
import com.talvotix.sdk.features.model.FeatureTrigger
import com.talvotix.sdk.model.config.AuthorizationStatus
import com.talvotix.sdk.model.config.InAppStatus
import com.talvotix.sdk.model.config.SubscriptionState
import com.talvotix.sdk.model.internal.PurchaseLimits
import com.talvotix.sdk.model.internal.ReferrerLimits
import com.talvotix.sdk.model.internal.isCorresponds

/**
 * Reads the user's statuses once per resolve call, then takes, for each feature, the value of the
 * first option whose trigger passes every check in matches. When no option passes, or the first
 * passing option's value is null, the feature's default is used instead. Results depend only on
 * the stored preferences and the counter manager, so resolving again after they change can give a
 * different map.
 */
internal class FeaturesResolver(
    private val counterManager: EventCounterManager,
    private val sessionStore: SessionStore,
    private val preferences: SharedPrefsSpec
) {
    fun resolve(features: Map<String, FeatureConfig>): Map<String, Any?> {
        // A missing key yields an empty string rather than null, because fromValue is handed a
        // non-null String.
        val subscription = SubscriptionState.fromValue(sessionStore.prefs.getString("subscription_state", "") ?: "")
        val inApp = InAppStatus.fromValue(preferences.inAppStatus)
        val authorization = AuthorizationStatus.fromValue(sessionStore.prefs.getString("authorization_status", "") ?: "")
        val referrer = sessionStore.prefs.getString("referrer", null)
        @Suppress("UNCHECKED_CAST")
        val purchases = counterManager.purchasedProducts as Set<String>
        // Options [A fails, B passes with value 5] give 5. If no option passes and the default is
        // null, filterValues drops the feature.
        return features
            .mapValues { (_, config) ->
                config.options.firstOrNull { option ->
                    option.trigger.matches(subscription, inApp, authorization, referrer, purchases)
                }?.value ?: config.defaultValue
            }
            .filterValues { it != null }
    }

    /**
     * A null status condition counts as met. The referrer and purchase limits are always checked,
     * with absent lists turned into empty sets.
     */
    private fun FeatureTrigger.matches(
        subscription: SubscriptionState,
        inApp: InAppStatus,
        authorization: AuthorizationStatus,
        referrer: String?,
        purchases: Set<String>
    ): Boolean =
        (subscriptionStatus?.isCorresponded(subscription) ?: true) &&
            (inappStatus?.isCorresponded(inApp) ?: true) &&
            (authorizationStatus?.isCorresponded(authorization) ?: true) &&
            (payingStatus?.isCorresponded(subscription, inApp) ?: true) &&
            ReferrerLimits(
                includeReferrerIds.orEmpty().map { it.id }.toSet(),
                excludeReferrerIds.orEmpty().map { it.id }.toSet()
            ).isCorresponds(referrer) &&
            PurchaseLimits(
                excludeIfAllPurchased.orEmpty().map { it.product }.toSet(),
                excludeIfAnyPurchased.orEmpty().map { it.product }.toSet(),
                includeIfAllPurchased.orEmpty().map { it.product }.toSet(),
                includeIfAnyPurchased.orEmpty().map { it.product }.toSet()
            ).isCorresponds(purchases)
}
