/*
 * Expresses which users a campaign targets and checks a user's AuthorizationStatus against that
 * target.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.config.AuthorizationStatus
import unnamed.ErrorLogger
import com.google.gson.annotations.SerializedName

enum class CampaignAuthorizationStatus {
    @SerializedName("all_users") ALL_USERS,
    @SerializedName("unauthorized") UNAUTHORIZED,
    @SerializedName("authorized") AUTHORIZED,
    UNSUPPORTED;

    /**
     * Map authorization type to the given user authorization status
     * @return true if user authorization status is corresponded to campaign authorization type,
     * otherwise false
     */
    fun isCorresponded(status: AuthorizationStatus): Boolean =
        when (this) {
            // Accepts any status without inspecting it.
            ALL_USERS -> true
            AUTHORIZED -> status == AuthorizationStatus.AUTHORIZED
            UNAUTHORIZED -> status == AuthorizationStatus.UNAUTHORIZED
            // A target outside the three handled ones is logged as an error and matches no user.
            UNSUPPORTED -> {
                ErrorLogger.log("Illegal campaign authorization status.", null)
                false
            }
        }
}
