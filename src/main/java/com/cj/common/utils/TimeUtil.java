/*
 * Turns epoch timestamps into localized display strings, calendar fields, period boundaries and
 * date differences, using java.util.Calendar and SimpleDateFormat in the device's default time
 * zone. Many entry points accept either second-based (10-digit) or millisecond (13-digit) values
 * and rescale by counting the decimal digits before any calendar work. The display helpers choose
 * a pattern by combining comparedYear and comparedMouth with the language check, then delegate the
 * formatting to numberDateFormat. The week checks share weekYear so that week 1 falling in late
 * December belongs to the next year. The class holds no shared state apart from a public static
 * field, so calls may come in any order.
 */
package com.cj.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.LanguageUtils;
import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static-only helper; every result depends on the default time zone and locale at the moment of
 * the call, so a change to either between two calls can make related results disagree.
 */
public class TimeUtil {

    /**
     * Public mutable static, zero until assigned; nothing in this class reads or writes it.
     */
    public static long SERVICE_WEB_TIME;

    /**
     * 时间戳转换
     */
    public static String numberDateFormat(long timeZhuan, String style) {
        // The value is always read as milliseconds, with no rescaling of 10-digit seconds, so
        // callers must convert first; the default locale decides how text patterns such as MMM are
        // spelled.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style, Locale.getDefault());
        // DateFormat.format(Object) accepts a boxed Number and reads it as epoch milliseconds.
        String time = simpleDateFormat.format(timeZhuan);
        // Logs every formatted result, so heavy callers add one log line per call.
        LogUtils.showCoutomMessage("date", "时间=" + time, "i");
        return time;
    }

    /**
     * 时间戳转换
     */
    public static String numberDateFormatEn(String timeZhuan, String style) {
        // A null string throws NullPointerException at the length check, and a non-numeric one
        // throws NumberFormatException from Long.parseLong.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(style, Locale.getDefault());
        // Exactly 13 characters counts as milliseconds; any other length is taken as seconds, e.g.
        // "1700000000" is multiplied to 1700000000000 before formatting.
        if (timeZhuan.length() == 13) {

            return simpleDateFormat.format(Long.parseLong(timeZhuan));
        } else {

            return simpleDateFormat.format(Long.parseLong(timeZhuan) * 1000);
        }
    }

    /**
     * 判断两个时间是否是同一年
     */
    public static boolean comparedYear(long bigTime, long smallTime) {

        // Ten or fewer digits count as seconds, so 1700000000 becomes 1700000000000; a 13-digit
        // value is left alone.
        if (String.valueOf(bigTime).length() <= 10) {
            bigTime = bigTime * 1000;
        }
        if (String.valueOf(smallTime).length() <= 10) {
            smallTime = smallTime * 1000;
        }
        Date bigDate = new Date(bigTime);
        Date smallDate = new Date(smallTime);

        // Comparing formatted four-digit year strings decides sameness by calendar year in the
        // default time zone, not by elapsed time, so Dec 31 and Jan 1 are one day apart but return
        // false.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String s1 = formatter.format(bigDate);
        String s2 = formatter.format(smallDate);

        if (s1.equals(s2)) {

            return true;
        } else {//不是同一年
            return false;
        }
    }

    /**
     * @param smallTime 该时间是否和当前时间是否是同一年
     */
    public static boolean comparedYear(long smallTime) {
        // The current time from Date is already in milliseconds, so only the argument is normally
        // rescaled by the checks below.
        long bigTime = new Date().getTime();

        if (String.valueOf(bigTime).length() <= 10) {
            bigTime = bigTime * 1000;
        }
        if (String.valueOf(smallTime).length() <= 10) {
            smallTime = smallTime * 1000;
        }
        Date bigDate = new Date(bigTime);
        Date smallDate = new Date(smallTime);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String s1 = formatter.format(bigDate);
        String s2 = formatter.format(smallDate);

        if (s1.equals(s2)) {

            return true;
        } else {//不是同一年
            return false;
        }
    }


    public static boolean comparedMouth(long bigTime, long smallTime) {
        // Both values must already be milliseconds; there is no digit-count rescaling in this
        // method.
        Date d1 = new Date(bigTime);
        Date d2 = new Date(smallTime);

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(d1);
        int bigTimeYear = calendar1.get(Calendar.YEAR);
        int bigTimeMouth = calendar1.get(Calendar.MONTH) + 1;
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(d2);
        int smallTimeYear = calendar2.get(Calendar.YEAR);
        int smallTimeMouth = calendar2.get(Calendar.MONTH) + 1;
        // Year and month must both match, so March of two different years returns false.
        if (bigTimeYear == smallTimeYear && bigTimeMouth == smallTimeMouth) {
            return true;
        } else {
            return false;
        }
    }

    public static void getOlderFirstTime(long oldTime) {
    }

    /**
     * 获取当前日期比较结果
     *
     * @param time 时间戳
     */
    public static String giveComparedDate(long time) {

        // The yesterday test runs first, so a timestamp from yesterday yields the fixed label
        // before any same-year formatting is tried.
        try {
            // A ParseException here is only printed, after which control falls through to the date
            // formatting below.
            if (isYeaterday(time) == 0) {
                return "昨天";
            }
        } catch (ParseException e) {

            e.printStackTrace();
        }

        // The time must be milliseconds: comparedYear would rescale a 10-digit value, but new
        // Date(time) below would not.
        if (comparedYear(time, new Date().getTime())) {
            Date date1 = new Date(time);

            // Splitting the zero-padded MM-dd text lets the month and day units be inserted, e.g.
            // March 5 gives "03月05日" for zh and "03-05" for any other language.
            String[] items3 = new SimpleDateFormat("MM-dd").format(date1).split("-");
            String str = items3[0] + "月" + items3[1] + "日";
            String MM_dd = new SimpleDateFormat("MM-dd").format(date1);
            if (MyApplication.i18n.equals("zh")) {
                return str;
            } else {
                return MM_dd;
            }
        } else {
            Date date1 = new Date(time);
            // Outside the current year the year is kept, e.g. 2021-11-02 gives "2021年11月02日" or
            // "2021-11-02".
            String[] items3 = new SimpleDateFormat("yyyy-MM-dd").format(date1).split("-");
            String str = items3[0] + "年" + items3[1] + "月" + items3[2] + "日";
            String MM_dd = new SimpleDateFormat("yyyy-MM-dd").format(date1);

            if (MyApplication.i18n.equals("zh")) {
                return str;
            } else {
                return MM_dd;
            }
        }
    }


    /**
     * 判断是否昨天
     *
     * @return 0表示昨天 -1表示今天或之后 1表示昨天之前
     * @throws ParseException
     */
    public static int isYeaterday(long until) throws ParseException {
        // Returns 0 for yesterday, -1 for today or any later moment, and 1 for anything before
        // yesterday.
        Date now = new Date();
        Date from = new Date(until);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String nowDay = df.format(now);
        // Formatting today as yyyy-MM-dd and parsing it back gives today's local midnight, which
        // is the reference point for the differences below.
        Date date = df.parse(nowDay);
        long diff = date.getTime() - from.getTime();
        // The range is (0, 86400000] measured back from midnight, so 23:00 yesterday gives 3600000
        // and returns 0, yesterday's midnight gives exactly 86400000 and still returns 0, and
        // midnight today gives 0 and returns -1.
        if (diff > 0 && diff <= 86400000) {
            return 0;
        } else if (diff <= 0) {

            return -1;
        } else {

            return 1;
        }
    }

    /**
     * 是否大于18周岁
     *
     * @param time 时间转时间戳
     */
    public static boolean oldThen18(long time) {
        // 18 * 365 * 24 * 60 * 60 = 567,648,000 still fits in an int. The trailing 1000L then
        // turns the product into a long: 567,648,000,000 ms. Moving the L off the last factor
        // would overflow int first. That fixed span is then replaced by the length of the last 18
        // calendar years, and time must be in milliseconds.
        long old18Time = 18 * 365 * 24 * 60 * 60 * 1000L;
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -18);
        old18Time = currentTime - calendar.getTimeInMillis();
        // currentTime - old18Time equals the instant exactly 18 calendar years ago; a birth time
        // at or before that instant returns true, so someone born on this date 18 years ago
        // already counts.
        if (currentTime - old18Time - time >= 0) {
            return true;
        } else {

            return false;
        }
    }

    /**
     * 方法的描述：该年是平年（true）还是闰年（false）
     */
    public static boolean isOrdinaryYear(int year) {
        // && binds tighter than ||, and the ternary inverts the leap test: 2024 and 2000 return
        // false, 2023 and 1900 return true.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0 ? false : true;
    }

    /**
     * 将数字格式的时间转换成数字格式的月日
     *
     * @param numberData 时间戳 10位和13位
     */
    public static String showSingleDay(long numberData) {
        // The app-wide language setting picks the pattern; M and d are unpadded for zh, while the
        // English-style patterns pad the day, e.g. "3月5日" versus "Mar 05".
        if (MyApplication.i18n.equals("zh")) {
            // comparedYear rescales a 10-digit value for the year check, but numberDateFormat
            // receives numberData unchanged and reads it as milliseconds.
            if (comparedYear(numberData, new Date().getTime())) {
                //同一年内
                return numberDateFormat(numberData, "M月d日");
            } else {

                return numberDateFormat(numberData, "yyyy年M月d日");
            }
        } else {
            if (comparedYear(numberData, new Date().getTime())) {
                //同一年内
                return numberDateFormat(numberData, "MMM dd");
            } else {

                return numberDateFormat(numberData, "MMM dd,yyyy");
            }
        }
    }

    /**
     * 将数字格式的时间转换成数字格式的月日
     *
     * @param numberData 时间戳 10位和13位
     */
    public static String showSelfAdaptionSingleDay(long numberData) {
        // Same patterns as showSingleDay, but the branch follows the system language from
        // LanguageUtils rather than the app's i18n setting.
        if (TextUtils.equals("zh", LanguageUtils.getSystemLanguage().getLanguage())) {
            if (comparedYear(numberData, new Date().getTime())) {
                //同一年内
                return numberDateFormat(numberData, "M月d日");
            } else {

                return numberDateFormat(numberData, "yyyy年M月d日");
            }
        } else {
            if (comparedYear(numberData, new Date().getTime())) {
                //同一年内
                return numberDateFormat(numberData, "MMM dd");
            } else {

                return numberDateFormat(numberData, "MMM dd,yyyy");
            }
        }
    }


    /**
     * 一周日期范围多语言 区分同一年
     *
     * @param numberData 时间戳
     */
    public static String showWeekDate(long numberData) {
        // Only exactly 10 digits count as seconds here, unlike the ten-or-fewer rule in
        // comparedYear.
        if (String.valueOf(numberData).length() == 10) {
            numberData = numberData * 1000;
        }
        // The range covers seven days ending on numberData, keeping numberData's time of day, e.g.
        // March 10 starts on March 4.
        long startNumberData = getDateBefore(new Date(numberData), 6).getTime();

        // The first branch covers ranges whose start lies in the current year; the end then shows
        // no year even if it rolls into the next January.
        if (comparedYear(startNumberData, new Date().getTime()) && comparedYear(startNumberData, new Date().getTime())) {
            //同一年
            if (comparedMouth(startNumberData, numberData)) {
                //同一年同一月
                if (MyApplication.i18n.equals("zh")) {
                    // Same month collapses the end to its day, e.g. "3月4日-10日" or "Mar 04-10".
                    return numberDateFormat(startNumberData, "M月d日") + "-" + numberDateFormat(numberData, "d日");
                } else {
                    return numberDateFormat(startNumberData, "MMM dd") + "-" + numberDateFormat(numberData, "dd");
                }
            } else {
                //同一年非同一月
                if (MyApplication.i18n.equals("zh")) {
                    // Month boundary inside the range, e.g. a range ending March 2 gives
                    // "2月25日-3月2日" or "Feb 25-Mar 02".
                    return numberDateFormat(startNumberData, "M月d日") + "-" + numberDateFormat(numberData, "M月d日");
                } else {
                    return numberDateFormat(startNumberData, "MMM dd") + "-" + numberDateFormat(numberData, "MMM dd");
                }
            }
        } else if (comparedYear(startNumberData, numberData)) {
            //非同一年 跟选择时间比较
            if (comparedMouth(startNumberData, numberData)) {
                //同一年同一月
                if (MyApplication.i18n.equals("zh")) {
                    // Reached when the start is outside the current year but shares its year with
                    // the end, so the year appears once: the zh form puts it on the start and the
                    // other form puts it on the end.
                    return numberDateFormat(startNumberData, "yyyy年M月d日") + "-" + numberDateFormat(numberData, "d日");
                } else {
                    return numberDateFormat(startNumberData, "MMM dd") + "-" + numberDateFormat(numberData, "dd,yyyy");
                }
            } else {
                //同一年非同一月
                if (MyApplication.i18n.equals("zh")) {
                    return numberDateFormat(startNumberData, "yyyy年M月d日") + "-" + numberDateFormat(numberData, "M月d日");
                } else {
                    return numberDateFormat(startNumberData, "MMM dd") + "-" + numberDateFormat(numberData, "MMM dd,yyyy");
                }
            }
        } else if (!comparedYear(startNumberData, numberData)) {
            //非同一年
            if (MyApplication.i18n.equals("zh")) {
                // The range crosses a New Year, so both ends carry a year, e.g.
                // "2022年12月28日-2023年1月3日".
                return numberDateFormat(startNumberData, "yyyy年M月d日") + "-" + numberDateFormat(numberData, "yyyy年M月d日");
            } else {
                return numberDateFormat(startNumberData, "MMM dd,yyyy") + "-" + numberDateFormat(numberData, "MMM dd,yyyy");
            }
        }

        // The final branch is an else-if, so Java still requires a return after it.
        return "";
    }

    /**
     * 获取n天前的日期
     */
    public static Date getDateBefore(Date d, int day) {
        // Setting DATE below 1 relies on the lenient Calendar to roll back into earlier months,
        // e.g. March 3 minus 6 sets DATE to -3 and resolves to February 25 in a non-leap year; the
        // time of day is kept.
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        int i = now.get(Calendar.DATE);
        now.set(Calendar.DATE, i - day);

        return now.getTime();


    }


    /**
     * 某一日的日历 打开选择时间的日历
     */
    public static com.haibin.calendarview.Calendar long2calendar(long longTime) {

        // Only the local year, 1-based month and day of month are copied into the calendar-view
        // object; the time of day is dropped.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(longTime);


        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(calendar.get(java.util.Calendar.YEAR));
        calendar1.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        calendar1.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar1;
    }


    /**
     * 某一日的日历 打开选择时间的日历
     */
    public static com.haibin.calendarview.Calendar long2calendarWithColor(long longTime, int color) {

        // Builds the same date object as long2calendar, then attaches the given colour with a
        // one-character marker and sets the current-day flag to true whatever date was passed in.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(longTime);


        com.haibin.calendarview.Calendar calendar1 = new com.haibin.calendarview.Calendar();
        calendar1.setYear(calendar.get(java.util.Calendar.YEAR));
        calendar1.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        calendar1.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

        calendar1.setSchemeColor(color);
        calendar1.addScheme(color, "多");
        calendar1.setCurrentDay(true);
        return calendar1;
    }

    /**
     * 判断有没有超过一天
     */
    public static boolean isMoreDay(long lastJumpTime) {
        // Zero means there is no previous timestamp, and it returns false.
        if (lastJumpTime == 0) {
            return false;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // Only day-of-year numbers are compared; the years are never looked at.
        int current = calendar.get(java.util.Calendar.DAY_OF_YEAR);
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.setTimeInMillis(lastJumpTime);
        int lastData = last.get(java.util.Calendar.DAY_OF_YEAR);

        if (current != lastData) {
            return true;
        }
        return false;
    }

    /**
     * 获取某年的第几周
     */
    public static String getWeekOfYear(long day) {
        // Exactly 10 digits count as seconds; WEEK_OF_YEAR follows the default locale's first day
        // of week and minimal days in the first week.
        if (String.valueOf(day).length() == 10) {
            day = day * 1000;
        }
        String currentYearWeekStr;
        if (comparedYear(day, new Date().getTime())) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            // No month is greater than DECEMBER, so this fires only for December dates already
            // counted in next year's week 1, e.g. Dec 30 in week 1 becomes 53.
            if (calendar.get(Calendar.MONTH) >= Calendar.DECEMBER && week <= 1) {
                week = week + 52;
            }
            currentYearWeekStr = week + "";
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            int week = calendar.get(Calendar.WEEK_OF_YEAR);
            if (calendar.get(Calendar.MONTH) >= Calendar.DECEMBER && week <= 1) {
                week = week + 52;
            }
            // Outside the current year the calendar year is prefixed with a double dash, e.g.
            // "2022--48"; in the current year only the week number is returned.
            currentYearWeekStr = calendar.get(Calendar.YEAR) + "--" + week;
        }

        return currentYearWeekStr;
    }

    /**
     * 获取某年的月份
     */
    public static String getMonthofYear(long day) {
        // Exactly 10 digits count as seconds; the patterns give "3" for a month in the current
        // year and "2022--3" for any other year.
        if (String.valueOf(day).length() == 10) {
            day = day * 1000;
        }
        LogUtils.showCoutomMessage("time", "得到哪一年的哪个月=" + day, "i");

        String currentYearWeekStr;
        if (comparedYear(day, new Date().getTime())) {
            currentYearWeekStr = new SimpleDateFormat("M").format(day);
        } else {
            currentYearWeekStr = new SimpleDateFormat("yyyy--M").format(day);
        }

        return currentYearWeekStr;
    }

    /**
     * 获取某年的第几月日期
     *
     * @return 是第几月
     */
    public static String showMonthDate(long day) {
        // Zero is a placeholder input and returns "--" before any formatting.
        if (0 == day) {
            return "--";
        } else {
            if (String.valueOf(day).length() == 10) {
                day = day * 1000;
            }
            // The day was already rescaled, so numberDateFormat gets milliseconds, e.g. "3月" and
            // "Mar" in the current year, "2022年3月" and "Mar 2022" outside it.
            if (comparedYear(day, new Date().getTime())) {

                if (MyApplication.i18n.equals("zh")) {
                    return numberDateFormat(day, "M月");
                } else {
                    return numberDateFormat(day, "MMM");
                }
            } else {
                if (MyApplication.i18n.equals("zh")) {

                    return numberDateFormat(day, "yyyy年M月");
                } else {
                    return numberDateFormat(day, "MMM yyyy");
                }
            }
        }
    }

    /**
     * 计算两个时间相隔的周数
     */
    public static int apartWeeksCalender(long maxValue, long minValue) {
        // Three-step arithmetic swap so that maxValue holds the later time; equal inputs come
        // through unchanged.
        if (minValue >= maxValue) {
            minValue = maxValue + minValue;
            maxValue = minValue - maxValue;
            minValue = minValue - maxValue;
        }

        // 1000*60*60*24*7 = 604800000 still fits in an int; the long difference is divided by it
        // and truncated to whole weeks.
        int apartWeeks = (int) ((maxValue - minValue) / (1000 * 60 * 60 * 24 * 7));
        LogUtils.showCoutomMessage("计算周", "apartWeeks=" + apartWeeks);


        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(maxValue);
        Calendar bCalendar = Calendar.getInstance();
        bCalendar.setTimeInMillis(minValue);
        LogUtils.showCoutomMessage("计算周", "cal1.get(Calendar.DAY_OF_WEEK)=" + aCalendar
                .get(Calendar.DAY_OF_WEEK));
        LogUtils.showCoutomMessage("计算周", "bigTime=" + maxValue);
        LogUtils.showCoutomMessage("计算周", "smallTime=" + minValue);
        LogUtils.showCoutomMessage("计算周", "cal2.get(Calendar.DAY_OF_WEEK)=" + bCalendar
                .get(Calendar.DAY_OF_WEEK));
        // The result counts calendar weeks touched, not elapsed weeks: Monday to Friday of one
        // week gives 0 + 1 = 1, while Friday to the following Monday gives 0 + 2 = 2 because the
        // later weekday number is smaller.
        if (bCalendar.get(Calendar.DAY_OF_WEEK) > aCalendar.get(Calendar.DAY_OF_WEEK)) {
            return apartWeeks + 2;
        } else {
            return apartWeeks + 1;
        }

    }

    /**
     * 计算两个时间相隔的周数（按年中的第几周）
     */
    public static int apartWeeksCalender2(long maxValue, long minValue) {
        // Same swap as apartWeeksCalender, so aCalendar always holds the later time.
        if (minValue >= maxValue) {
            minValue = maxValue + minValue;
            maxValue = minValue - maxValue;
            minValue = minValue - maxValue;
        }

        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(maxValue);
        Calendar bCalendar = Calendar.getInstance();
        bCalendar.setTimeInMillis(minValue);


        // Each year counted by TimeUtil2.apartYears adds 52 weeks; this offset is used only in the
        // else branch.
        int apartWeek = TimeUtil2.apartYears(maxValue, minValue) * 52;
        LogUtils.showCoutomMessage("计算周", "apartWeek=" + TimeUtil2.apartYears(maxValue, minValue));

        // Handles an earlier time in December and a later one outside December by counting up to
        // year end, then adding the later week number.
        if (aCalendar.get(Calendar.MONTH) != Calendar.DECEMBER && bCalendar.get(Calendar
                .MONTH) == Calendar.DECEMBER) {
            //小的时间在12月，大的时间不在12月
            java.util.Calendar current = java.util.Calendar.getInstance();
            // The calendar here is built from now, so Dec 31 is taken from the current year, not
            // from the earlier time's year.
            current.set(Calendar.MONTH, Calendar.DECEMBER);
            current.set(java.util.Calendar.DAY_OF_MONTH, 31);
            int yearEndWeek = current.get(Calendar.WEEK_OF_YEAR);
            if (yearEndWeek <= 1) {
                yearEndWeek = yearEndWeek + 52;
            }
            // Week 1 dates at year end are renumbered past 52, e.g. yearEndWeek 53, bWeek 50 and a
            // later week of 2 give 53 - 50 + 2 = 5.
            int bWeek = bCalendar.get(Calendar.WEEK_OF_YEAR);
            if (bWeek <= 1) {
                bWeek = bWeek + 52;
            }
            //12月31日所在周 减去小时间所在周 加上大时间所在周

            return yearEndWeek - bWeek + aCalendar.get(Calendar
                    .WEEK_OF_YEAR);


        } else {


            // In the other case weeks are subtracted directly and both +1 terms are added, e.g.
            // weeks 10 and 8 with no whole years apart give 10 - 8 + 1 + 0 + 1 = 4.
            int week = aCalendar.get(Calendar.WEEK_OF_YEAR);

            if (aCalendar.get(Calendar.MONTH) >= Calendar.DECEMBER && week <= 1) {
                week = week + 52;
            }
            return week - bCalendar.get(Calendar
                    .WEEK_OF_YEAR) + 1 + apartWeek + 1;


        }


    }

    /**
     * 计算两个时间相差的天数
     */
    public static int apartDays(long startTime, long endTime) {
        // Counts calendar-day differences in the local zone, ignoring time of day; the sign
        // follows the order of the arguments.
        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);


        java.util.Calendar calendar2 = java.util.Calendar.getInstance();
        calendar2.setTimeInMillis(endTime);
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar1.get(Calendar.YEAR);

        int year2 = calendar2.get(Calendar.YEAR);

        // Different years need the lengths of the whole years between them added to the
        // day-of-year difference.
        if (year1 != year2) //不同年

        {
            int temp = 0;
            boolean reversed = false;
            if (year2 < year1) {
                //year2   保存较大的年份
                reversed = true;
                int t = year1;
                year1 = year2;
                year2 = t;
            }

            // Sums 366 or 365 for each year from the smaller year up to but not including the
            // larger, using the Gregorian leap rule.
            for (int i = year1; i < year2; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || (i % 400 == 0)) {
                    temp += 366; //闰年为366
                } else {
                    temp += 365; //不是闰年为365
                }
            }
            // With the arguments in reverse order, Jan 1 2024 to Dec 31 2023 gives day1 1, day2
            // 365 and temp 365, so (365 - 1) - 365 = -1.
            if (reversed) {
                //结束时间早于开始时间，结果为负
                return (day2 - day1) - temp;
            }
            // Dec 31 2023 to Jan 1 2024 gives 365 + (1 - 365) = 1.
            return (temp + (day2 - day1));
        } else //同一年
        {
            return (day2 - day1);
        }
    }

    /**
     * 某个时间几天前的 月.日
     */
    public static String everyDays(long smallTime, int upLimit) {

        // The input is read as milliseconds without rescaling; the result has no padding, e.g.
        // March 3 minus 6 days gives "2.25".
        java.util.Calendar calendar = java.util.Calendar.getInstance();


        calendar.setTimeInMillis(smallTime);

        // A DAY_OF_MONTH below 1 resolves leniently into earlier months, as in getDateBefore.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(java.util
                .Calendar.DAY_OF_MONTH) - upLimit);

        return (calendar.get(java.util.Calendar.MONTH) + 1) + "." + calendar.get(Calendar
                .DAY_OF_MONTH);


    }

    /**
     * 距离时间戳几天后
     */
    public static long everyUpDays(long smallTime, int upLimit) {

        // Ten or fewer digits count as seconds; the result is always milliseconds with the
        // original time of day.
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        if (String.valueOf(smallTime).length() <= 10) {
            smallTime = smallTime * 1000;
        }

        calendar.setTimeInMillis(smallTime);

        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(java.util
                .Calendar.DAY_OF_MONTH) + upLimit);

        return calendar.getTime().getTime();


    }

    /**
     * 距离时间戳几周后
     */
    public static long everyUpWeeks(long smallTime, int upLimit) {

        // Input must already be milliseconds; the week field is moved by upLimit and resolved
        // through the lenient Calendar.
        java.util.Calendar calendar = java.util.Calendar.getInstance();


        calendar.setTimeInMillis(smallTime);

        calendar.set(Calendar.WEEK_OF_YEAR, calendar.get(java.util
                .Calendar.WEEK_OF_YEAR) + upLimit);

        return calendar.getTime().getTime();


    }

    /**
     * 某个时间戳 几天前的时间戳毫秒数
     */
    public static long everyDaysTime(long smallTime, int upLimit) {

        // Fewer than 13 digits counts as seconds, so 11- and 12-digit values are also multiplied,
        // unlike the ten-or-fewer rule in everyUpDays.
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        if (String.valueOf(smallTime).length() < 13) {
            smallTime = smallTime * 1000;
        }
        calendar.setTimeInMillis(smallTime);

        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(java.util
                .Calendar.DAY_OF_MONTH) - upLimit);


        return calendar.getTime().getTime();


    }

    /**
     * 是否是同一天
     */
    public static boolean isOneDay(long source, long destine) {

        // Compares year and day of year in the local zone, so 00:01 and 23:59 of one date match
        // while any two dates in different years do not; inputs must be milliseconds.
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        calendar.setTimeInMillis(destine);

        java.util.Calendar sourceCalendar = java.util.Calendar.getInstance();
        sourceCalendar.setTimeInMillis(source);

        int year1 = calendar.get(Calendar.YEAR);
        int year2 = sourceCalendar.get(Calendar.YEAR);

        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int day2 = sourceCalendar.get(Calendar.DAY_OF_YEAR);

        if (year1 == year2 && day1 == day2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据时间戳获取年 月 日 13位
     *
     * @return 年、月、该月的最大天数
     */
    public static int[] getDayAndWeekAndMonth(long timestamp) {

        // Returns {year, 1-based month, days in that month}, e.g. a February 2024 timestamp gives
        // {2024, 2, 29}.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000;
        }
        int[] is = new int[3];
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // 获取月份天数

        is[0] = calendar.get(Calendar.YEAR);
        is[1] = calendar.get(Calendar.MONTH) + 1;
        is[2] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return is;
    }

    /**
     * 获取年月日
     */
    public static int[] getYearMonthDay(long timestamp) {

        // Returns {year, 1-based month, day of month} for the local date.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp = timestamp * 1000;
        }
        int[] is = new int[3];
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        is[0] = calendar.get(Calendar.YEAR);
        is[1] = calendar.get(Calendar.MONTH) + 1;
        is[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return is;
    }

    /**
     * 根据时间戳获取年 月 日 13位
     *
     * @param type 0获取该月份第一天 1获取该月份最后一天
     */
    public static int[] getDayAndWeekAndMonth(long timestamp, int type) {

        // Input must be milliseconds here; a type other than 0 or 1 leaves the third slot at the
        // array default of 0.
        int[] is = new int[3];
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        is[0] = calendar.get(Calendar.YEAR);
        is[1] = calendar.get(Calendar.MONTH) + 1;
        if (type == 0) {
            is[2] = 1;
        } else if (1 == type) {
            // 获取月份天数
            is[2] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return is;
    }

    /**
     * 计算两个时间差，返回的是的多少周差
     */
    public static int apartWeeks(long startTime, long endTime) {


        // Turns the absolute day difference into an inclusive day count and rounds up to whole
        // weeks: 0 days gives 1, 6 days gives 7 and 1, and 7 days gives 8 and 2.
        return (Math.abs(apartDays(startTime, endTime)) + 1) / 7 + ((Math.abs(apartDays
                (startTime, endTime)) + 1) % 7 == 0 ? 0 : 1);


    }

    /**
     * 计算两个时间差，返回的是的多少月差
     */
    public static int apartMonth(long startTime, long endTime) {
        // Counts month boundaries crossed and ignores the day, so Jan 31 to Feb 1 is 1; 2023-11 to
        // 2024-02 is 24289 - 24286 = 3, since MONTH is 0-based on both sides.
        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
        java.util.Calendar calendar2 = java.util.Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);

        calendar2.setTimeInMillis(endTime);
        int OldYears = calendar1.get(Calendar.YEAR);
        int OldMonths = calendar1.get(Calendar.MONTH);

        int NewYears = calendar2.get(Calendar.YEAR);
        int NewMonths = calendar2.get(Calendar.MONTH);

        return NewYears * 12 + NewMonths - (OldYears * 12 + OldMonths);


    }

    /**
     * 计算两个时间相差的整年数
     */
    public static int apartYear(long startTime, long endTime) {

        // Whole years elapsed: from 2000-06-15, an end of 2018-06-14 gives 17 and an end of
        // 2018-06-15 gives 18.
        java.util.Calendar calendar1 = java.util.Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);
        java.util.Calendar calendar2 = java.util.Calendar.getInstance();
        calendar2.setTimeInMillis(endTime);
        int OldYears = calendar1.get(Calendar.YEAR);
        int OldMonths = calendar1.get(Calendar.MONTH);
        int OldXDay = calendar1.get(Calendar.DAY_OF_MONTH);

        int NewYears = calendar2.get(Calendar.YEAR);
        int NewMonths = calendar2.get(Calendar.MONTH);
        int NewXDay = calendar2.get(Calendar.DAY_OF_MONTH);

        // An earlier end month drops one year whatever the days; the day comparison matters only
        // when the months are equal.
        if (NewMonths < OldMonths) {
            return NewYears - OldYears - 1;
        } else if (NewMonths == OldMonths && NewXDay < OldXDay) {
            return NewYears - OldYears - 1;

        } else {
            return NewYears - OldYears;
        }

    }

    /**
     * 计算两个时间的年份差
     */
    public static int apartYearOnly(long startTime, long endTime) {

        // Calendar-year difference only, so Dec 31 2023 to Jan 1 2024 gives 1.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(endTime);

        return calendar2.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
    }

    /**
     * @return 获取当前周的第一天的月和日
     */
    public static int[] getThisWeekAndMonthMin() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, 0);
        // 1 is Calendar.SUNDAY; setting DAY_OF_WEEK stays inside the locale-defined week, so this
        // is the first day only where weeks begin on Sunday. The result is {1-based month, day of
        // month}.
        c.set(Calendar.DAY_OF_WEEK, 1);// 设置为本周第一天
        return new int[]{c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * @return 获取所在周的最小时间
     */
    public static long getThisWeekOfMinDate(long timestamp) {
        // The time of day of the input is kept, so the result is not midnight.
        Calendar c = Calendar.getInstance();
        if (String.valueOf(timestamp).length() <= 10) {
            timestamp = timestamp * 1000;
        }
        c.setTimeInMillis(timestamp);
        c.set(Calendar.DAY_OF_WEEK, 1);// 设置为本周第一天


        return c.getTimeInMillis();
    }

    /**
     * @return 获取所在周的最大时间
     */
    public static long getThisWeekOfMaxDate(long timestamp) {
        Calendar c = Calendar.getInstance();
        if (String.valueOf(timestamp).length() <= 10) {
            timestamp = timestamp * 1000;
        }
        c.setTimeInMillis(timestamp);
        // 7 is Calendar.SATURDAY, chosen within the same locale-defined week; the time of day is
        // kept.
        c.set(Calendar.DAY_OF_WEEK, 7);// 设置为本周最后一天


        return c.getTimeInMillis();
    }

    /**
     * @return 获取当前周最后一天的月和日
     */
    public static int[] getThisWeekAndMonthMax() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 7);// 设置为本周最后一天
        return new int[]{c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * @return 获取当前周最后一天的年和月
     */
    public static int[] getThisWeekMaxOfMonthYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 7);// 设置为本周最后一天
        // The month here is the raw 0-based Calendar.MONTH, unlike the 1-based months returned by
        // the other array helpers.
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH)};
    }

    /**
     * @return 获取当前周的最大时间
     */
    public static long getThisWeekMaxTime() {
        // Saturday of the current week at the current clock time, in milliseconds.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 7);// 设置为本周最后一天
        return c.getTimeInMillis();
    }

    /**
     * 获取这周的周日 即下一周一的前一天 23：59：59
     */
    public static long getThisWeekMaxTimeRope() {
        Calendar c = Calendar.getInstance();
        // 0 lies outside SUNDAY..SATURDAY, so the resulting day depends on the lenient Calendar
        // resolving it; the fields below then pin the time to 23:59:59.999.
        c.set(Calendar.DAY_OF_WEEK, 0);
        c.set(Calendar.HOUR_OF_DAY, 23);//设置小时
        c.set(Calendar.MINUTE, 59);//设置分钟
        c.set(Calendar.SECOND, 59);  //设置秒
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    /**
     * Same day selection and end-of-day time as the no-argument version, starting from the given
     * millisecond time.
     */
    public static long getThisWeekMaxTimeRope(long timeMillis) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(timeMillis);

        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 0);
        c.set(Calendar.HOUR_OF_DAY, 23);//设置小时
        c.set(Calendar.MINUTE, 59);//设置分钟
        c.set(Calendar.SECOND, 59);  //设置秒
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    /**
     * @return 获取这个时间是星期几
     */
    public static int getThisWeekIndex(long timeMillis) {
        // Ten or fewer digits count as seconds; the result runs from 1 (Sunday) to 7 (Saturday).
        if (String.valueOf(timeMillis).length() <= 10) {
            timeMillis = timeMillis * 1000;
        }
        Calendar c = Calendar.getInstance();
        //当前是周几
        c.setTimeInMillis(timeMillis);

        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * @return 获取当前周的第一天
     */
    public static long getThisWeekMinOfTime() {
        // The current week's Sunday at the current clock time.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_MONTH, 0);
        c.set(Calendar.DAY_OF_WEEK, 1);// 设置为本周第一天
        return c.getTimeInMillis();
    }

    /**
     * @return 获取当前周的第一天 0时0分0秒
     */
    public static long getThisWeekMinOfTimeRope() {
        // The current week's Sunday with the clock reset to 00:00:00.000; the value is also
        // logged.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, 1);// 设置为本周第一天
        c.set(Calendar.HOUR_OF_DAY, 0);//设置小时
        c.set(Calendar.MINUTE, 0);//设置分钟
        c.set(Calendar.SECOND, 0);  //设置秒
        c.set(Calendar.MILLISECOND, 0);
        com.blankj.utilcode.util.LogUtils.dTag("time_get_log", "getThisWeekMinOfTimeRope=" + c.getTimeInMillis());
        return c.getTimeInMillis();
    }

    /**
     * @return 获取所在周的第一天 0时0分0秒
     */
    public static long getDateWeekMinOfTimeRope(Long timeMillis) {
        // The boxed Long is unboxed here, so null throws NullPointerException; the input is read
        // as milliseconds without rescaling.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.DAY_OF_WEEK, 1);// 设置为本周第一天
        c.set(Calendar.HOUR_OF_DAY, 0);//设置小时
        c.set(Calendar.MINUTE, 0);//设置分钟
        c.set(Calendar.SECOND, 0);  //设置秒
        c.set(Calendar.MILLISECOND, 0);
        com.blankj.utilcode.util.LogUtils.dTag("time_get_log", "getThisWeekMinOfTimeRope=" + c.getTimeInMillis());
        return c.getTimeInMillis();
    }

    /**
     * 判断时间戳是否在本周
     */
    public static boolean isThisWeek(long gotTime) {

        // Week numbers alone repeat every year, so each side's year is taken from weekYear, e.g.
        // Dec 30 2024 in week 1 and Jan 2 2025 in week 1 both give 2025 and match.
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }
        Calendar c = Calendar.getInstance();
        int nowWeek = c.get(Calendar.WEEK_OF_YEAR);
        int nowYear = weekYear(c);

        c.setTimeInMillis(gotTime);
        int gotWeek = c.get(Calendar.WEEK_OF_YEAR);
        int gotYear = weekYear(c);
        if (nowYear == gotYear && gotWeek == nowWeek) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 比较时间戳是不是同一周
     */
    public static boolean isOneWeek(long gotTime1, long gotTime2) {

        // Both values get the same fewer-than-13-digit seconds rule before the week and week-year
        // comparison.
        if (String.valueOf(gotTime1).length() < 13) {
            gotTime1 = gotTime1 * 1000;
        }
        if (String.valueOf(gotTime2).length() < 13) {
            gotTime2 = gotTime2 * 1000;
        }
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(gotTime1);
        int gotWeek = c.get(Calendar.WEEK_OF_YEAR);
        int gotYear = weekYear(c);
        c.setTimeInMillis(gotTime2);
        int nowWeek = c.get(Calendar.WEEK_OF_YEAR);
        int nowYear = weekYear(c);
        if (nowYear == gotYear && gotWeek == nowWeek) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 判断时间戳是否在上一周
     */
    public static boolean isLastWeek(long When) {
        if (String.valueOf(When).length() < 13) {
            When = When * 1000;
        }

        Calendar c = Calendar.getInstance();
        //上一周
        c.add(Calendar.WEEK_OF_YEAR, -1);
        int nowWeek = c.get(Calendar.WEEK_OF_YEAR);
        int nowYear = weekYear(c);

        c.setTime(new Date(When));
        int gotWeek = c.get(Calendar.WEEK_OF_YEAR);
        int gotYear = weekYear(c);
        if (nowYear == gotYear && gotWeek == nowWeek) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * Turns the calendar year into the year that owns the week: December in week 1 belongs to the
     * next year, January in week 52 or 53 to the previous one, e.g. Jan 1 in week 53 counts as the
     * prior year.
     */
    private static int weekYear(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        if (c.get(Calendar.MONTH) == Calendar.DECEMBER && week == 1) {
            return year + 1;
        }
        if (c.get(Calendar.MONTH) == Calendar.JANUARY && week >= 52) {
            return year - 1;
        }
        return year;
    }

    /**
     * 是不是10位 或者是不是13位的 这个时间是不是这月
     */
    public static boolean isThisMonth(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }

        Calendar c = Calendar.getInstance();
        // The variables named with Week hold YEAR and those named with Year hold MONTH; the test
        // still needs both year and month to match.
        int nowWeek = c.get(Calendar.YEAR);
        int nowYear = c.get(Calendar.MONTH);

        c.setTimeInMillis(gotTime);
        int gotWeek = c.get(Calendar.YEAR);
        int gotYear = c.get(Calendar.MONTH);
        if (nowWeek == gotWeek && nowYear == gotYear) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 13位的 时间戳 是不是上个月
     */
    public static boolean isLastMonth(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }
        Calendar c = Calendar.getInstance();
        // Subtracting one month rolls January back to December of the previous year before the
        // comparison.
        c.add(Calendar.MONTH, -1);
        int nowWeek = c.get(Calendar.YEAR);
        int nowYear = c.get(Calendar.MONTH);

        c.setTimeInMillis(gotTime);
        int gotWeek = c.get(Calendar.YEAR);
        int gotYear = c.get(Calendar.MONTH);
        if (nowWeek == gotWeek && nowYear == gotYear) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * 获取某一时间戳的上一周最后一天时间戳
     */
    public static long getLastWeekTime(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }


        // Steps back one week, then picks Saturday of that locale-defined week, keeping the
        // input's time of day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(gotTime);
        //上一周最后一天
        c.add(Calendar.WEEK_OF_YEAR, -1);
        c.set(Calendar.DAY_OF_WEEK, 7);
        return c.getTimeInMillis();
    }

    /**
     * 获取某一时间戳的上一月最后一天的时间戳
     */
    public static long getLastMonthTime(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }


        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(gotTime);
        //上一月
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        return c.getTimeInMillis();
    }

    /**
     * 获取某一时间戳所在月份最后一天 23:59:59.999
     */
    public static long getSetMonthTime(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }

        // Jumps to the last day of the input's own month and sets 23:59:59.999, e.g. any April
        // time gives April 30 at 23:59:59.999.
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(gotTime);

        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);//设置小时
        c.set(Calendar.MINUTE, 59);//设置分钟
        c.set(Calendar.SECOND, 59);  //设置秒
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    /**
     * 获取当前月最大一天
     */
    public static long getThisMaxMonthTime() {
        // Last day of the current month at 23:59:59.999.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);//设置小时
        c.set(Calendar.MINUTE, 59);//设置分钟
        c.set(Calendar.SECOND, 59);  //设置秒
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    /**
     * 获取上一月最后一天的时间戳
     */
    public static long getLastMonthTime() {


        Calendar c = Calendar.getInstance();
        //上一月
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));

        return c.getTimeInMillis();
    }

    /**
     * 获取昨天
     */
    public static long getYesterdayTime() {

        Calendar c = Calendar.getInstance();
        // Exactly one calendar day back at the same clock time.
        c.add(Calendar.DAY_OF_YEAR, -1);

        return c.getTimeInMillis();
    }

    /**
     * @return 获取的是某月的最小时间戳
     */
    public static long getLastMinMonthTime(long gotTime) {
        if (String.valueOf(gotTime).length() < 13) {
            gotTime = gotTime * 1000;
        }

        // getActualMinimum(DAY_OF_MONTH) is 1, so the result is the first of the input's month at
        // 00:00:00.000.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(gotTime);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);//设置小时
        c.set(Calendar.MINUTE, 0);//设置分钟
        c.set(Calendar.SECOND, 0);  //设置秒
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /*日历控件添加标识*/
    public static com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                                                     String text) {
        // The month is stored exactly as given, so callers pass it 1-based to match long2calendar.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        // One empty scheme and two text schemes sharing a fixed colour are added besides the main
        // scheme set above.
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    /*判断某天是否是该月最后一天*/
    public static boolean isMonthLatDay(boolean isLeapYear, int mouth, int day) {
        // A month outside 1 to 12 matches no case and returns false; isOrdinaryYear returns true
        // for non-leap years, so its result must be negated before it is passed as isLeapYear.
        switch (String.valueOf(mouth)) {
            case "2": {
                if (isLeapYear) {
                    if (day == 29) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (day == 28) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            case "4":
            case "6":
            case "9":
            case "11": {
                if (day == 30) {
                    return true;
                } else {
                    return false;
                }
            }
            case "1":
            case "3":
            case "5":
            case "7":
            case "8":
            case "10":
            case "12": {
                if (day == 31) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /*多语言 本周显示*/
    public static String showSingleWeek(long gotTime) {


        // comparedYear rescales ten or fewer digits, but getWeekOfYear rescales only exactly 10;
        // in the current year the bare week number is wrapped by both converted texts, otherwise
        // the "yyyy--N" form gets only the suffix.
        if (TimeUtil.comparedYear(gotTime)) {
            return MyApplication.converText("第") + TimeUtil.getWeekOfYear(gotTime) + MyApplication.converText("周");
        } else {
            return TimeUtil.getWeekOfYear(gotTime) + MyApplication.converText("周");

        }

    }

    /**
     * 获取给定时间戳所在天（东八区）0时0分0秒的时间戳(13 位)
     */
    public static long getMonMillis(long millis) {
        // Works in fixed UTC+8, whatever the device zone; it truncates to seconds and then
        // subtracts the seconds elapsed since UTC+8 midnight, e.g. millis 0 gives (28800 + 0) %
        // 86400 = 28800 and a result of -28800000, which is 00:00 on 1970-01-01 in UTC+8.
        long seconds = millis / 1000L;
        //东八区偏移8小时，减去当天已过的秒数
        return (seconds - (8 * 60 * 60L + seconds) % (24 * 60 * 60L)) * 1000L;
    }

    public static void sortByDay(long dateStr) {
    }
}
