/*
 * Matches a campaign's audience setting against the user's payment state.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.config.InAppStatus
import com.talvotix.sdk.model.config.SubscriptionState
import com.google.gson.annotations.SerializedName

enum class CampaignPayingStatus {

    @SerializedName("all_users")
    ALL_USERS,

    @SerializedName("free")
    FREE_USERS,

    @SerializedName("paying")
    PAYING_USERS;

    fun isCorresponded(subsStatus: SubscriptionState, inAppStatus: InAppStatus): Boolean {
        // A user counts as paying if the in-app status is PURCHASED or the subscription's isPaid
        // is true. FREE_USERS matches only when neither holds.
        val userIsPaying = inAppStatus == InAppStatus.PURCHASED || subsStatus.isPaid
        return when (this) {
            ALL_USERS -> true
            PAYING_USERS -> userIsPaying
            FREE_USERS -> userIsPaying.not()
        }
    }
}
