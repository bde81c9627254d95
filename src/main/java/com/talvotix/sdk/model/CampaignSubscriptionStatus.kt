/*
 * Maps a campaign's JSON audience filter to a check against a user's SubscriptionState. Each value
 * is read by its SerializedName key, and UNSUPPORTED has no key. isCorresponded tells whether a given
 * state falls in the audience that the value names.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.config.SubscriptionState
import unnamed.ErrorLogger
import com.google.gson.annotations.SerializedName

enum class CampaignSubscriptionStatus {
    @SerializedName("all_users") ALL_USERS,
    @SerializedName("free_users") FREE_USERS,
    @SerializedName("trial") TRIAL,
    @SerializedName("paid") PAID,
    @SerializedName("trial_or_paid") TRIAL_OR_PAID,
    @SerializedName("trial_cancelled") TRIAL_CANCELLED,
    @SerializedName("paid_cancelled") PAID_CANCELLED,
    @SerializedName("never_subscribed") NEVER_SUBSCRIBED,
    UNSUPPORTED;

    fun isCorresponded(state: SubscriptionState): Boolean =
        when (this) {
            ALL_USERS -> true
            // Free users are all states that are not active, so expired and never-subscribed
            // states both match here.
            FREE_USERS -> !state.isActive
            TRIAL -> state == SubscriptionState.ACTIVE_TRIAL
            PAID -> state == SubscriptionState.ACTIVE_PAID
            TRIAL_OR_PAID -> state.isActive
            TRIAL_CANCELLED -> state == SubscriptionState.EXPIRED_TRIAL
            PAID_CANCELLED -> state == SubscriptionState.EXPIRED_PAID
            // Only INACTIVE counts as never subscribed; expired trial or expired paid states do
            // not match.
            NEVER_SUBSCRIBED -> state == SubscriptionState.INACTIVE
            UNSUPPORTED -> {
                // An unsupported status never matches; it is reported instead
                ErrorLogger.log("Illegal campaign subscription status.", null)
                false
            }
        }
}
