/*
 * Holds one limited-time offer read from JSON fields and derives the offer's end time and the
 * badge to show from it. When the campaign or its LTO context is missing, both getters fall back
 * to defaults instead of failing.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.BadgeCreative
import com.talvotix.sdk.model.internal.CreativeResource
import com.talvotix.sdk.model.internal.CreativeResourceType
import com.google.gson.annotations.SerializedName

data class LtoInfo(
    @field:SerializedName("campaign") val campaignName: String,
    @field:SerializedName("spot") val spot: String,
    @field:SerializedName("spotImage") internal val defaultSpotImage: String?,
    @field:SerializedName("startTime") val startTimeMillis: Long,
    @field:SerializedName("campaignInfo") internal val campaign: ILtoCampaign?,
    @field:SerializedName("endTime") internal val offerEndTime: Long?,
    @field:SerializedName("hasPriority") internal val hasPriority: Boolean?,
    @field:SerializedName("launchedTrigger") internal val launchedTrigger: String?,
) {
    /**
     * An explicit endTime wins; otherwise the end is the start plus the context duration. For
     * example, start 1000 with duration 500 gives 1500, and with no campaign the end equals the
     * start.
     */
    val endTimeMillis: Long
        get() {
            val endTime = offerEndTime
            if (endTime != null) {
                return endTime
            }
            return startTimeMillis + (campaign?.ltoContext?.duration ?: 0L)
        }

    /**
     * Builds a new BadgeCreative on every read, using empty strings for missing badge texts, an
     * empty image for a missing resource and an empty map for missing attributes.
     */
    val badgeCreative: BadgeCreative
        get() {
            val badge = campaign?.ltoContext?.badge
            val tag = badge?.tag ?: ""
            val title = badge?.title ?: ""
            val labelText = badge?.labelText ?: ""
            val resource = badge?.getResource()
                ?: CreativeResource(CreativeResourceType.IMAGE, "")

            // The badge's timer setting takes precedence; the tag's is used only when there is no badge
            val timerHidden = if (badge != null) badge.isTimerHidden else campaign?.ltoContext?.tag?.isTimerHidden

            return BadgeCreative(
                tag = tag,
                title = title,
                labelText = labelText,
                resource = resource,
                placeholder = defaultSpotImage,
                hasTimer = timerHidden != true,
                lastMinutesTimer = badge?.lastMinutesTimer,
                attributes = badge?.attributes ?: emptyMap(),
            )
        }
}
