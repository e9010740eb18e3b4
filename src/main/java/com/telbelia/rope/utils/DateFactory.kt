/*
 * Static date helpers exposed to Java through @JvmStatic. Most of them pass straight through to
 * TimeUtil2 to get lists of day or minute strings. returnApartDayCalendar is the only one that
 * works out its result locally.
 */
package com.telbelia.rope.utils

import com.cj.common.utils.TimeUtil2

import java.util.Calendar

object DateFactory {
    @JvmStatic
    fun returnApartDays(space: Int): List<String> {
        return TimeUtil2.returnApartDays(space)
    }

    @JvmStatic
    fun returnApartEndTimeDays(
        space: Int,
        endStartTime: Long
    ): List<String> {
        return TimeUtil2.returnApartDays(
            space,
            endStartTime
        )
    }

    /**
     *
     * @param index 获取准确某一天 负为以前  正为以后 0当前
     * @return Calendar
     */
    @JvmStatic
    fun returnApartDayCalendar(index: Int): Calendar {
        // Calendar.add rolls over month and year boundaries, so index -1 on the first of a month
        // gives the last day of the previous month, keeping the current time of day.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, index)
        return calendar
    }

    @JvmStatic
    fun returnApartMinutes(apart: Boolean): List<String> {
        return TimeUtil2.returnApartMinutes(apart)
    }

    /**
     * 结束时间
     * @param startTime Long
     */
    @JvmStatic
    fun returnApartEndMinutes(startTime: Long): List<String> {
        return TimeUtil2.returnApartEndMinutes(startTime)
    }
}
