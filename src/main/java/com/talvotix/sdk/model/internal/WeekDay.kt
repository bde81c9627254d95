/*
 * Lists the seven weekdays, each tagged through SerializedName with a short lowercase label.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName

enum class WeekDay {
    @SerializedName("mon")
    MONDAY,

    @SerializedName("tue")
    TUESDAY,

    @SerializedName("wed")
    WEDNESDAY,

    @SerializedName("thur")
    THURSDAY,

    @SerializedName("fri")
    FRIDAY,

    @SerializedName("sat")
    SATURDAY,

    @SerializedName("sun")
    SUNDAY
}
