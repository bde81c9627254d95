/*
 * Describes an event's matching rules: app version, daily, global and session positioning,
 * per-scope count limits, a timed period limit and optional params. Each property is tagged by lf5
 * with its key and starts null, except id, which is lateinit.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.EventParam
import com.google.gson.annotations.SerializedName as lf5

/**
 * The class is open, so it can be subclassed.
 */
open class Event {
    @lf5("id")
    lateinit var id: String

    @lf5("app_version")
    var version: Positioning? = null

    @lf5("daily_limit")
    var dailyLimit: Int? = null

    @lf5("global_limit")
    var globalLimit: Int? = null

    @lf5("session_limit")
    var sessionLimit: Int? = null

    @lf5("period_limit")
    var periodLimit: Int? = null

    /**
     * Holds the period length in minutes that goes with periodLimit.
     */
    @lf5("period")
    var periodInMinutes: Long? = null

    /**
     * The bonus and rewarded limits below have private setters, so other code can read them but
     * cannot assign them.
     */
    @lf5("daily_bonus_limit")
    var dailyBonusLimit: Int? = null
        private set

    @lf5("global_bonus_limit")
    var globalBonusLimit: Int? = null
        private set

    @lf5("session_bonus_limit")
    var sessionBonusLimit: Int? = null
        private set

    @lf5("daily_rv_limit")
    var dailyRewardLimit: Int? = null
        private set

    @lf5("global_rv_limit")
    var globalRewardLimit: Int? = null
        private set

    @lf5("session_rv_limit")
    var sessionRewardLimit: Int? = null
        private set

    /**
     * Unlike the other limits, the click limit exists only in a global scope.
     */
    @lf5("global_click_limit")
    var globalClickLimit: Int? = null

    @lf5("daily")
    var daily: Positioning? = null

    @lf5("global")
    var global: Positioning? = null

    @lf5("session")
    var session: Positioning? = null

    @lf5("event_in_session")
    var eventInSession: SessionPositioning? = null

    @lf5("params")
    var params: List<EventParam>? = null
}
