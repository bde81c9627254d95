/*
 * Holds the schedule and limit settings of an lto campaign and exposes its start, end and
 * forced-finish times in seconds, shifted by the device timezone when needed.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.ActivationPeriod

import java.util.Calendar

class LtoContext(
    val triggers: List<Trigger>,
    val spots: List<Spot>,
    val tag: LtoTag,
    val badge: BadgeCreativeInfo?,
    val duration: Long,
    private val startsAt: Long?,
    private val endsAt: Long?,
    val activationDelay: Long,
    val activationLimit: Int?,
    var dailyActivationLimit: Int?,
    val appVersionLimit: VersionLimit?,
    val impressionPerActivationLimit: Int?,
    private val finishAt: Long?,
    val timezone: Timezone?,
    val periodLimit: ActivationPeriod?,
    val stopOnProductPurchase: Boolean?,
    val stopRewardAfterWatchingCount: Int?,
    val canBeUpdatedWhileActive: Boolean
) {

    /**
     * For Timezone.CLIENT, subtracts the device's raw UTC offset, which excludes daylight saving,
     * in seconds; e.g. a +1h offset is 3600000 ms, so 50000 becomes 46400. Other modes return the
     * value unchanged.
     */
    private fun getTimeByTimezone(timestamp: Long?): Long? {
        return if (timezone == Timezone.CLIENT) {
            timestamp?.let { it - Calendar.getInstance().timeZone.rawOffset / 1000 }
        } else {
            timestamp
        }
    }

    /**
     * These getters recompute on every read, so they follow the current device timezone.
     */
    val startTimeLimitSec: Long? get() = getTimeByTimezone(startsAt)
    val endTimeLimitSec: Long? get() = getTimeByTimezone(endsAt)

    val forcedFinishTimeSec: Long? get() = getTimeByTimezone(finishAt)
}
