package com.talvotix.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a trigger event that can show a campaign.
 */
class Trigger : Event() {
    /**
     * If the campaign must be shown at session start with this trigger.
     */
    @SerializedName("is_showing")
    var showOnStart = false

    /**
     * To specify the global limit of the campaign for this trigger.
     */
    @SerializedName("activation_global_limit")
    var activationGlobalLimit: Int? = null

    /**
     * To specify the session limit of an campaign for this trigger.
     */
    @SerializedName("activation_session_limit")
    var activationSessionLimit: Int? = null

    /**
     * To specify the daily limit of an campaign for this trigger.
     */
    @SerializedName("activation_daily_limit")
    var activationDailyLimit: Int? = null

    /**
     * To specify the period limit of an campaign for this trigger.
     */
    @SerializedName("activation_period_limit")
    var activationPeriodLimit: Int? = null

    /**
     * To specify the period, in minutes, of an campaign for this trigger.
     */
    @SerializedName("activation_period")
    var activationPeriodInMinutes: Long? = null

    /**
     * Whether this trigger is a priority launch.
     */
    @SerializedName("is_priority_launch")
    var isPriorityLaunch: Boolean? = false
}
