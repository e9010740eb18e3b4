/*
 * Static date and duration helpers built on java.util.Calendar and SimpleDateFormat, all in the
 * device's default time zone and locale. One group shifts a timestamp by months, weeks or days, or
 * snaps it to a month or day boundary. Another group counts month and year differences and
 * computes an age. A third formats second or millisecond durations as clock strings, and a fourth
 * builds lists of day labels and half-hour slots. There is no shared state: each call makes its
 * own Calendar from Calendar.getInstance(), so results depend on the current clock and the device
 * time zone.
 */
package com.cj.common.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimeUtil2 {

    /**
     * 获取年份和月份
     *
     * @return
     */
    public static String getYearAndMonthKey(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, hence the +1, and the month is not padded: any instant in
        // March 2024 gives "2024-3".
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1);
    }

    /**
     * 获取当天时间存档月份递增
     *
     * @param time
     * @return
     */
    public static long everyMonthApart(long time, int month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.add clamps the day to the target month's length, so Jan 31 plus one month lands
        // on Feb 28 or 29. A negative month moves back, and the time of day is kept.
        c.add(Calendar.MONTH, month);
        return c.getTimeInMillis();
    }

    /**
     * 获取每月的几号
     *
     * @param time
     * @param day
     * @return
     */
    public static long getMonthFirstDayTime(long time, int day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Despite its name, day is a month offset added before the day is set to 1, and the time
        // of day is kept: Mar 15 10:00 with day=1 gives Apr 1 10:00.
        c.add(Calendar.MONTH, day);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    public static long getMonthFirstDayTimeByFixDay(long time, int day, int fixDay) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(Calendar.MONTH, day);
        // fixDay is compared with the day of month after the shift, not with the month's length.
        // Mar 10 shifted by 1 is Apr 10, so fixDay 15 gives Apr 1 and fixDay 5 gives Apr 5.
        if (fixDay > c.get(Calendar.DAY_OF_MONTH)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            c.set(Calendar.DAY_OF_MONTH, fixDay);
        }
        return c.getTimeInMillis();
    }

    /**
     * 获取某天与某天相隔的月份
     *
     * @param starTime
     * @param endTime
     * @return
     */
    public static int apartMonths(long starTime, long endTime) {
        Calendar calendarOne = Calendar.getInstance();
        Calendar calendarTwo = Calendar.getInstance();
        calendarOne.setTimeInMillis(starTime);
        calendarTwo.setTimeInMillis(endTime);
        int starYear = calendarOne.get(Calendar.YEAR);
        int endYear = calendarTwo.get(Calendar.YEAR);
        int starMonths = calendarOne.get(Calendar.MONTH);
        int endMonths = calendarTwo.get(Calendar.MONTH);
        // Days are ignored, so Jan 31 to Feb 1 counts as 1. Both branches compute the same value
        // when the years match: Nov 2023 (month 10) to Feb 2024 (month 1) gives 12 + (1 - 10) = 3.
        // The result is negative when endTime is in an earlier month.
        if (endYear == starYear) {
            return endMonths - starMonths;
        } else {
            return (endYear - starYear) * 12 + (endMonths - starMonths);
        }
    }

    /**
     * @return 返回某个时间段是第几天
     */
    public static int apartFirstDay(long timeOne) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeOne);
        // Calendar.DATE is the same field as DAY_OF_MONTH, so the result is 1 to 31.
        return calendar.get(Calendar.DATE);
    }

    /**
     * 获取某天与年
     *
     * @param timeOne
     * @param timeTwo
     * @return
     */
    public static int apartYears(long timeOne, long timeTwo) {
        Calendar calendarOne = Calendar.getInstance();
        calendarOne.setTimeInMillis(timeOne);
        Calendar calendarTwo = Calendar.getInstance();
        calendarTwo.setTimeInMillis(timeTwo);
        // Only calendar years are compared, and timeOne's year comes first: Dec 31 2023 against
        // Jan 1 2024 gives -1, although the instants are one day apart.
        return calendarOne.get(Calendar.YEAR) - calendarTwo.get(Calendar.YEAR);
    }

    public static int getAge(long birthday) {
        Date date = new Date();
        date.setTime(birthday);
        // 当前Calendar
        Calendar cal = Calendar.getInstance();

        // A birthday later than now yields 0 rather than a negative age.
        if (cal.getTime().before(date)) {
            return 0;
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期

        // 生日Calendar
        cal.setTime(date);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday is still
        // ahead. Now 2024-05-10 with birth 2000-05-20 is the same month with 10 < 20, giving 23.
        // Birth 2000-03-01 has an earlier month, giving 24.
        int age = yearNow - yearBirth;
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }


    /**
     * 获取开始时间
     *
     * @param time
     * @return
     */
    public static long getFirstMonthLongTime(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Only the day and hour are replaced; minute, second and millisecond stay, so 2024-03-15
        // 08:30 becomes 2024-03-01 11:30.
        c.set(Calendar.HOUR_OF_DAY, 11);
        return c.getTimeInMillis();
    }

    /**
     * 获取结束时间
     *
     * @param time
     * @return
     */
    public static long getMonthLastDayTime(long time, int month) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.add(Calendar.MONTH, month);
        // getActualMaximum is read after the shift, so the end day matches the target month: 29
        // for February in a leap year. The time of day is kept.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTimeInMillis();
    }

    /**
     * 获得时间所在的周的数值
     *
     * @param time
     * @return
     */
    public static String getWeekTime(long time, int day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // The week number follows the default locale's first-day-of-week and minimal-days rules,
        // and a date near year end can report week 1.
        c.add(Calendar.WEEK_OF_YEAR, day);
        return c.get(Calendar.WEEK_OF_YEAR) + "";
    }


    public static String getTomorrowDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        long time = c.getTimeInMillis();
        // The month is not padded but the day is, e.g. "2024/3/05".
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
                + (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH));
    }

    public static long getTomorrowMilli() {
        Calendar c = Calendar.getInstance();
        // The current wall-clock time is kept, so the result is this moment's clock time tomorrow.
        c.add(Calendar.DATE, 1);
        return c.getTimeInMillis();
    }


    public static boolean isFutureTimestamp(long timestamp) {
        // 获取明天的起始时间戳（时分秒毫秒置零）
        Calendar tomorrow = Calendar.getInstance();
        // Only instants at or after the midnight that begins tomorrow count; a later time today
        // returns false.
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);

        long tomorrowMillis = tomorrow.getTimeInMillis();

        // 直接比较时间戳（无需转换字符串）
        return timestamp >= tomorrowMillis;
    }


    public static String getDayAfterTomorrowDate() {
        Calendar c = Calendar.getInstance();
        // Same format as getTomorrowDate, two calendar days ahead.
        c.add(Calendar.DATE, 2);
        long time = c.getTimeInMillis();
        return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
                + (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH));
    }

    public static long getDayAfterTomorrowMilli() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 2);
        return c.getTimeInMillis();
    }

    public static String getTimeHaveHourStringByInt(int second) {
        // Hours below 1 print as "00"; one or more hours print unpadded, so 3725 gives "1:02:05"
        // and 59 gives "00:00:59".
        int secondTmp = second;
        int minute = secondTmp / 60;
        int hour = minute / 60;
        minute = minute % 60;
        secondTmp = secondTmp % 60;
        if (hour < 1) {
            return "0" + hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" +
                    (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        } else {
            return hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        }

    }

    /**
     * Unlike getTimeHaveHourStringByInt, hours under 10 get a leading zero: 3725 gives "01:02:05"
     * and 36000 gives "10:00:00".
     */
    public static String getTimeStringByInt(int second) {
        int secondTmp = second;
        int minute = secondTmp / 60;
        int hour = minute / 60;
        minute = minute % 60;
        secondTmp = secondTmp % 60;
        if (hour < 1) {
            return "00:" + (minute < 10 ? "0" + minute : minute) + ":" + (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        } else if (hour < 10) {
            return "0" + hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" +
                    (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        } else {
            return hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        }
    }

    /**
     * Under an hour the hour field is dropped entirely, so 125 gives "02:05". From one hour up the
     * result matches getTimeStringByInt, e.g. 3725 gives "01:02:05".
     */
    public static String getTimeMinutesByInt(int second) {
        int secondTmp = second;
        int minute = secondTmp / 60;
        int hour = minute / 60;
        minute = minute % 60;
        secondTmp = secondTmp % 60;
        if (hour < 1) {
            return (minute < 10 ? "0" + minute : minute) + ":" + (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        } else {
            if (hour < 10) {
                return "0" + hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" +
                        (secondTmp < 10 ? "0" + secondTmp : secondTmp);
            }
            return hour + ":" + (minute < 10 ? "0" + minute : minute) + ":" +
                    (secondTmp < 10 ? "0" + secondTmp : secondTmp);
        }

    }

    /**
     * The result has no hour part, so whole hours vanish: 3725 seconds gives "02:05".
     */
    public static String getTimeMinByInt(int second) {
        int secondTmp = second;
        int minute = secondTmp / 60;
        int hour = minute / 60;
        minute = minute % 60;
        secondTmp = secondTmp % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (secondTmp < 10 ? "0" + secondTmp : secondTmp);
    }

    /**
     * Each field is truncated, not rounded: 3,725,999 ms gives "01:02:05". Hours of 100 or more
     * print with three digits.
     */
    public static String millisToStringShort(long millis) {
        StringBuilder stringBuilder = new StringBuilder();

        // 1）时
        long dateMillis = millis / (3600 * 1000L);
        if (dateMillis > 0L) {
            stringBuilder.append(dateMillis < 10 ? "0" + dateMillis : dateMillis).append(":");
        } else {
            stringBuilder.append("00").append(":");
        }

        // 2）分
        millis = millis % (3600 * 1000L);
        dateMillis = millis / (60 * 1000L);
        // 判断是否到达一分钟
        if (dateMillis > 0L) {
            stringBuilder.append(dateMillis < 10 ? "0" + dateMillis : dateMillis).append(":");
        } else {
            stringBuilder.append("00").append(":");
        }

        // 3）秒
        millis = millis % (60 * 1000L);
        dateMillis = millis / 1000L;
        // 判断是否到达一秒
        if (dateMillis > 0L) {
            stringBuilder.append(dateMillis < 10 ? "0" + dateMillis : dateMillis);
        } else {
            stringBuilder.append("00");
        }
        return stringBuilder.toString();
    }

    /**
     * Whole hours are removed before minutes are taken, so 3,725,000 ms gives "02:05".
     */
    public static String millisToStringMinute(long millis) {
        StringBuilder stringBuilder = new StringBuilder();

        // 2）分
        long dateMillis = millis % (3600 * 1000L);
        dateMillis = dateMillis / (60 * 1000L);
        // 判断是否到达一分钟
        if (dateMillis > 0L) {
            stringBuilder.append(dateMillis < 10 ? "0" + dateMillis : dateMillis).append(":");
        } else {
            stringBuilder.append("00").append(":");
        }

        // 3）秒
        millis = millis % (60 * 1000L);
        dateMillis = millis / 1000L;
        // 判断是否到达一秒
        if (dateMillis > 0L) {
            stringBuilder.append(dateMillis < 10 ? "0" + dateMillis : dateMillis);
        } else {
            stringBuilder.append("00");
        }
        return stringBuilder.toString();
    }

    /**
     * Produces apartDays + 1 labels starting today in "M-dd" form; on Dec 31 with apartDays 2 the
     * list is "12-31", "1-01", "1-02". A negative apartDays gives an empty list.
     */
    public static List<String> returnApartDays(int apartDays) {
        Calendar c = Calendar.getInstance();
        List<String> data = new ArrayList<>();
        for (int i = 0; i <= apartDays; i++) {
            if (i == 0) {
                c.add(Calendar.DATE, 0);
            } else {
                c.add(Calendar.DATE, 1);
            }
            data.add(((c.get(Calendar.MONTH) + 1) + "-" +
                    (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH))));
        }
        return data;
    }

    /**
     * Same as the overload above, but counting from the day of startTime instead of today.
     */
    public static List<String> returnApartDays(int apartDays, long startTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        List<String> data = new ArrayList<>();
        for (int i = 0; i <= apartDays; i++) {
            if (i == 0) {
                c.add(Calendar.DATE, 0);
            } else {
                c.add(Calendar.DATE, 1);
            }
            data.add(((c.get(Calendar.MONTH) + 1) + "-" +
                    (c.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH))));
        }
        return data;
    }

    /**
     * With isOpen false the result is the 48 slots "00:00" to "23:30". With isOpen true it starts
     * with a fixed label, then "H:30" with an unpadded hour if the current minute is under 30,
     * then full slots from the next hour: at 09:10 it gives the label, "9:30", "10:00", "10:30"
     * and so on to "23:30".
     */
    public static List<String> returnApartMinutes(boolean isOpen) {
        List<String> data = new ArrayList<>();
        if (isOpen) data.add("立即开赛");
        int startTime = 0;
        String timeTemp;
        if (isOpen) {
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.MINUTE) < 30) {
                timeTemp = calendar.get(Calendar.HOUR_OF_DAY) + ":" + "30";
                data.add(timeTemp);
            }
            // Adding an hour after 23:00 wraps the hour to 0, so the loop then lists slots from
            // "00:00".
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            startTime = calendar.get(Calendar.HOUR_OF_DAY);
        }
        for (; startTime < 24; startTime++) {
            if (startTime < 10) {
                timeTemp = "0" + startTime;
            } else {
                timeTemp = "" + startTime;
            }
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    data.add(timeTemp + ":" + "00");
                }
                if (i == 1) {
                    data.add(timeTemp + ":" + "30");
                }
            }
        }
        return data;
    }

    public static List<String> returnApartEndMinutes(long startTimeParam) {
        List<String> data = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTimeParam);
        String timeTemp;
        // Slots begin four hours after startTimeParam; an hour wrap past midnight restarts the
        // count near 0.
        calendar.add(Calendar.HOUR_OF_DAY, 4);
        int startTime = calendar.get(Calendar.HOUR_OF_DAY);
        // Minute strictly between 0 and 30: the same hour's ":30" slot comes first. For a start of
        // 10:15, the shifted 14:15 adds "14:30", then the loop runs from 15 with "15:00", "15:30"
        // up to "23:30".
        if (calendar.get(Calendar.MINUTE) < 30 && calendar.get(Calendar.MINUTE) > 0) {
            timeTemp = startTime < 10 ? "0" + startTime : "" + startTime;
            data.add(timeTemp + ":" + "30");
            startTime += 1;
        } else if (calendar.get(Calendar.MINUTE) > 30) {
            startTime += 1;
            timeTemp = startTime < 10 ? "0" + startTime : "" + startTime;
            data.add(timeTemp + ":" + "00");
        }
        for (; startTime < 24; startTime++) {
            if (startTime < 10) {
                timeTemp = "0" + startTime;
            } else {
                timeTemp = "" + startTime;
            }
            for (int i = 0; i < 2; i++) {
                // The condition reads the fixed shifted minute, so when it is 30 or more every
                // loop hour contributes only its ":30" slot. At exactly 30 neither branch above
                // ran, so the list starts with the shifted hour's ":30".
                if (calendar.get(Calendar.MINUTE) < 30) {
                    if (i == 0) {
                        data.add(timeTemp + ":" + "00");
                    }
                }
                if (i == 1) {
                    data.add(timeTemp + ":" + "30");
                }
            }
        }
        return data;
    }

    /**
     * 展示yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String showYearMonthDay(long time) {
        // A timestamp of 0 is treated as having no time and returns the marker text passed through
        // MyApplication.converText instead of a date.
        if (time == 0l) {
            return MyApplication.converText("无效时间");
        }
        // A new SimpleDateFormat is built per call in the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }

    /**
     * 展示yyyy.MM.dd
     *
     * @param time
     * @return
     */
    public static String showYearMonthDay2(long time) {

        if (time == 0l) {
            return MyApplication.converText("无效时间");
        }
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(time);

    }

    /**
     * 展示yyyy-MM-dd  HH:mm:ss
     *
     * @param time
     * @return
     */
    public static String showYearMonthDayHourMinuteMill(long time) {
        if (time == 0L) {
            return MyApplication.converText("无效时间");
        }
        // The pattern puts two spaces between the date and the time.
        return new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault()).format(time);
    }


    public static String getTimeString(int time) {
        // Appends two right single quotation marks to the number, so 5 gives "5’’".
        return String.format(Locale.getDefault(), "%d’’", time);
    }

    /**
     * 展示yyyy/MM/dd  HH:mm
     *
     * @param time
     * @return
     */
    public static String showYearMonthDayHourMinute(long time) {
        if (time == 0l) {
            return MyApplication.converText("无效时间");
        }
        return new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.getDefault()).format(time);
    }

    /**
     * 获取n月前时间戳
     *
     * @param month
     * @param time
     * @return
     */
    public static long getDayByMonth(int month, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Subtracts month months with the same day clamping as Calendar.add; a negative month
        // moves forward.
        c.add(Calendar.MONTH, -month);
        return c.getTimeInMillis();
    }

    /**
     * String getHourMinuteSecond
     *
     * @param second
     * @return
     */
    public static String getHourMinuteSecond(int second) {
        // Hours and minutes are shown only when non-zero, but seconds always appear: 3600 gives
        // "1小时0秒", 65 gives "1分5秒" and 0 gives "0秒".
        int acitiveTimeHour = second / 3600;
        int acitiveTimeHourLast = second - (acitiveTimeHour * 3600);
        int acitiveTimeMinute = acitiveTimeHourLast / 60;
        int acitiveTimeSecondLast = acitiveTimeHourLast - (acitiveTimeMinute * 60);

        StringBuilder stringBuilder = new StringBuilder();
        if (acitiveTimeHour > 0)
            stringBuilder.append(acitiveTimeHour + "小时");
        if (acitiveTimeMinute > 0)
            stringBuilder.append(acitiveTimeMinute + "分");
        if (acitiveTimeSecondLast > 0)
            stringBuilder.append(acitiveTimeSecondLast + "秒");
        if (acitiveTimeSecondLast == 0)
            stringBuilder.append("0秒");
        return stringBuilder.toString();
    }


    public static String getHourMinuteSecondSymbol(long second) {
        long acitiveTimeHour = second / 3600;
        long acitiveTimeHourLast = second - (acitiveTimeHour * 3600);
        long acitiveTimeMinute = acitiveTimeHourLast / 60;
        long acitiveTimeSecondLast = acitiveTimeHourLast - (acitiveTimeMinute * 60);

        StringBuilder stringBuilder = new StringBuilder();
        // A zero field becomes "00" but non-zero fields are not padded, so 3725 gives "1:2:5" and
        // 3600 gives "1:00:00".
        if (acitiveTimeHour > 0)
            stringBuilder.append(acitiveTimeHour).append(":");
        else
            stringBuilder.append("00").append(":");

        if (acitiveTimeMinute > 0)
            stringBuilder.append(acitiveTimeMinute).append(":");
        else
            stringBuilder.append("00").append(":");

        if (acitiveTimeSecondLast > 0)
            stringBuilder.append(acitiveTimeSecondLast);
        else
            stringBuilder.append("00");
        return stringBuilder.toString();
    }


    /**
     * 获取当天的开始日期时间戳
     *
     * @return
     */
    public static long getTodayStartTime() {
        // Local midnight at the start of today, in the default time zone; the value is also
        // logged.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        LogUtils.showCoutomMessage("LogInterceptor", "今天开始时间=" + todayStart.getTimeInMillis());
        return todayStart.getTimeInMillis();
    }

    /**
     * 获取当天的结束日期的时间戳
     *
     * @return
     */
    public static long getTodayEndTime() {
        Calendar todayEnd = Calendar.getInstance();
        // The last millisecond of today, 23:59:59.999 local time.
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        LogUtils.showCoutomMessage("LogInterceptor", "今天结束时间=" + todayEnd.getTimeInMillis());
        return todayEnd.getTimeInMillis();
    }

    /**
     * 获取当天的开始日期时间戳
     *
     * @return
     */
    public static long getStartTime(long time) {
        Calendar todayStart = Calendar.getInstance();
        todayStart.setTimeInMillis(time);
        // Like getTodayStartTime, but for the day containing time.
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        LogUtils.showCoutomMessage("LogInterceptor", "当天开始时间=" + todayStart.getTimeInMillis());
        return todayStart.getTimeInMillis();
    }

    /**
     * 获取当天的结束日期的时间戳
     *
     * @return
     */
    public static long getEndTime(long time) {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.setTimeInMillis(time);
        // Like getTodayEndTime, but for the day containing time.
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);
        LogUtils.showCoutomMessage("LogInterceptor", "当天结束时间=" + todayEnd.getTimeInMillis());
        return todayEnd.getTimeInMillis();
    }

    /**
     * 时间戳转成时间
     *
     * @param time
     * @return
     */
    public static String getTime(long time) {
        String timeString = "";
        // There are three tiers: a day match with now reported by TimeUtil.isOneDay gives a time
        // of day, a year match from TimeUtil.comparedYear gives month and day, and anything else
        // includes the year.
        if (TimeUtil.isOneDay(System.currentTimeMillis(), time)) {
            int amORPm = new GregorianCalendar().get(Calendar.AM_PM);
            // HH is a 24-hour pattern, so the morning or afternoon prefix from TimeUtils.isAm sits
            // beside a 24-hour value, e.g. "下午14:05".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            timeString = TimeUtils.isAm(time) ? "上午" + simpleDateFormat.format(time) : "下午" + simpleDateFormat.format(time);
        } else if (TimeUtil.comparedYear(System.currentTimeMillis(), time)) {
            timeString = TimeUtil.numberDateFormat(time, "M月d日");
        } else {
            timeString = TimeUtil.numberDateFormat(time, "yyyy年M月d日");
        }
        return timeString;
    }

    /**
     * 获取日期对应星期几
     *
     * @param timestampMillis 时间戳转成时间
     * @return 日期对应星期几
     */
    public static String getWeekOfData(long timestampMillis) {

        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes weekDays,
        // which starts with Sunday.
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    /**
     * 将秒转换为分钟和秒的格式
     *
     * @param seconds 总秒数
     * @return 格式化后的字符串 (mm:ss)
     */
    public static String secondsToMinutesAndSeconds(int seconds) {
        // Minutes are not capped at 60, so 3725 seconds gives "62:05".
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, remainingSeconds);
    }
}
