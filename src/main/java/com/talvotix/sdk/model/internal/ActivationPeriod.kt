/*
 * A weekly activation window given by start and end weekdays with HH:mm:ss times, its fields bound
 * to the keys named in the SerializedName annotations. The two millisecond getters first place the start and
 * end on concrete dates relative to now, then apply the time of day through adjustDateTime. The
 * start getter uses periodDays to decide whether the window is under way.
 */
package com.talvotix.sdk.model.internal

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import com.google.gson.annotations.SerializedName

data class ActivationPeriod(
    @SerializedName("start_weekday")
    var startDay: WeekDay,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("end_weekday")
    var endDay: WeekDay,
    @SerializedName("end_time")
    var endTime: String,
    @SerializedName("is_force_stop")
    var forceStop: Boolean? = false,
    @SerializedName("activation_period_limit")
    var activationLimit: Int? = null
) {

    val startTimeMillis: Long
        get() {
            val calendarDate = Calendar.getInstance()
            // The shifts below compare using the current time of day, because startTime is only
            // applied at the end.
            val startCalendar = (calendarDate.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, getDayIndex(startDay)) }
            if (periodDays.contains(getCurrentDayOfWeek())) {
                // When today lies inside the window, a start still ahead this week is moved back a
                // week, so it refers to the occurrence already under way.
                if (startCalendar.timeInMillis > calendarDate.timeInMillis) startCalendar.add(
                    Calendar.DAY_OF_WEEK, -7)
            }
            else {
                // Outside the window, a start already past is moved forward a week, so it names
                // the next occurrence.
                if (startCalendar.timeInMillis < calendarDate.timeInMillis) startCalendar.add(
                    Calendar.DAY_OF_WEEK, 7)
            }
            return adjustDateTime(startCalendar, startTime).timeInMillis
        }

    val endTimeMillis: Long
        get() {
            val calendarDate = Calendar.getInstance()
            val endCalendar = (calendarDate.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, getDayIndex(endDay)) }
            // The end is always moved to the next occurrence at or after now.
            if(endCalendar.timeInMillis < calendarDate.timeInMillis)
                endCalendar.add(Calendar.DAY_OF_WEEK, 7)

            return adjustDateTime(endCalendar, endTime)
                .timeInMillis
        }

    private fun adjustDateTime(calendar: Calendar, time: String): Calendar = calendar.apply {
        val formatter = SimpleDateFormat("HH:mm:ss")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // Parsing in UTC makes the epoch milliseconds equal the offset into the day: 13:05:30
        // gives 47130 seconds, which splits into 13 h, 5 min and 30 s, set as wall-clock fields in
        // the calendar's own zone.
        val inputDate = formatter.parse(time)
        val timeInSeconds = (inputDate.time / 1000).toInt()
        val hours = timeInSeconds / 3600
        val minutes = (timeInSeconds % 3600) / 60
        val seconds = timeInSeconds % 60

        set(Calendar.HOUR_OF_DAY, hours)
        set(Calendar.MINUTE, minutes)
        set(Calendar.SECOND, seconds)
    }

    // Days covered by the period; wraps around the end of the week when endDay comes before startDay.
    internal val periodDays: Set<WeekDay>
        get() {
            val days = mutableSetOf<WeekDay>()
            WeekDay.values().forEach {
                if (getDayIndex(this.endDay) >= getDayIndex(this.startDay)) {
                    if ((getDayIndex(it) >= getDayIndex(this.startDay)) and
                        (getDayIndex(it) <= getDayIndex(this.endDay))) {
                        days.add(it)
                    }
                } else {
                    if ((getDayIndex(it) >= getDayIndex(this.startDay)) or
                        (getDayIndex(it) <= getDayIndex(this.endDay))) {
                        days.add(it)
                    }
                }
            }
            return days
        }

    // Calendar's DAY_OF_WEEK value of the weekday, as Calendar.set takes it: SUNDAY is 1, MONDAY 2
    // and so on to SATURDAY 7.
    private fun getDayIndex(day: WeekDay): Int = when (day) {
        WeekDay.MONDAY -> Calendar.MONDAY
        WeekDay.TUESDAY -> Calendar.TUESDAY
        WeekDay.WEDNESDAY -> Calendar.WEDNESDAY
        WeekDay.THURSDAY -> Calendar.THURSDAY
        WeekDay.FRIDAY -> Calendar.FRIDAY
        WeekDay.SATURDAY -> Calendar.SATURDAY
        WeekDay.SUNDAY -> Calendar.SUNDAY
    }

    // Today's weekday in the device's time zone.
    private fun getCurrentDayOfWeek(): WeekDay {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return WeekDay.values().first { getDayIndex(it) == today }
    }
}
