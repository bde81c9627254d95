/*
 * Describes an event's matching rules: app version, daily, global and session positioning,
 * per-scope count limits, a timed period limit and optional params. Each property is tagged by SerializedName
 * with its key and starts null, except id, which is lateinit.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.EventParam
import com.google.gson.annotations.SerializedName

/**
 * The class is open, so it can be subclassed.
 */
open class Event {
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("app_version")
    var version: Positioning? = null

    @SerializedName("daily_limit")
    var dailyLimit: Int? = null

    @SerializedName("global_limit")
    var globalLimit: Int? = null

    @SerializedName("session_limit")
    var sessionLimit: Int? = null

    @SerializedName("period_limit")
    var periodLimit: Int? = null

    /**
     * Holds the period length in minutes that goes with periodLimit.
     */
    @SerializedName("period")
    var periodInMinutes: Long? = null

    /**
     * The bonus and rewarded limits below have private setters, so other code can read them but
     * cannot assign them.
     */
    @SerializedName("daily_bonus_limit")
    var dailyBonusLimit: Int? = null
        private set

    @SerializedName("global_bonus_limit")
    var globalBonusLimit: Int? = null
        private set

    @SerializedName("session_bonus_limit")
    var sessionBonusLimit: Int? = null
        private set

    @SerializedName("daily_rv_limit")
    var dailyRewardLimit: Int? = null
        private set

    @SerializedName("global_rv_limit")
    var globalRewardLimit: Int? = null
        private set

    @SerializedName("session_rv_limit")
    var sessionRewardLimit: Int? = null
        private set

    /**
     * Unlike the other limits, the click limit exists only in a global scope.
     */
    @SerializedName("global_click_limit")
    var globalClickLimit: Int? = null

    @SerializedName("daily")
    var daily: Positioning? = null

    @SerializedName("global")
    var global: Positioning? = null

    @SerializedName("session")
    var session: Positioning? = null

    @SerializedName("event_in_session")
    var eventInSession: SessionPositioning? = null

    @SerializedName("params")
    var params: List<EventParam>? = null
}
