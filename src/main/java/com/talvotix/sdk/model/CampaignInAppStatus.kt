/*
 * Maps a campaign's in-app audience to a check against the user's purchase status.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.config.InAppStatus

import unnamed.ErrorLogger
import com.google.gson.annotations.SerializedName

enum class CampaignInAppStatus {
    @SerializedName("all_users")
    ALL_USERS,

    @SerializedName("free_users")
    FREE_USERS,

    @SerializedName("paying_users")
    PAYING_USERS,

    /**
     * This value has no serial name.
     */
    UNSUPPORTED;

    fun isCorresponded(status: InAppStatus): Boolean = when (this) {
        ALL_USERS -> true
        FREE_USERS -> status == InAppStatus.NEVER_PURCHASED
        PAYING_USERS -> status == InAppStatus.PURCHASED
        // Logs an error and never matches any user.
        UNSUPPORTED -> {
            ErrorLogger.log("Illegal campaign inapp status.", null)
            false
        }
    }
}
