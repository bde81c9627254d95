/*
 * Lists the seven weekdays, each tagged through lf5 with a short lowercase label.
 */
package com.talvotix.sdk.model.internal

import com.google.gson.annotations.SerializedName as lf5

enum class WeekDay {
    @lf5("mon")
    MONDAY,

    @lf5("tue")
    TUESDAY,

    @lf5("wed")
    WEDNESDAY,

    @lf5("thur")
    THURSDAY,

    @lf5("fri")
    FRIDAY,

    @lf5("sat")
    SATURDAY,

    @lf5("sun")
    SUNDAY
}
