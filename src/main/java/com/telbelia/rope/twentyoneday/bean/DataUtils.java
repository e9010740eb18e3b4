/*
 * Turns stored data into lists for display. getWeekData checks each day of the current
 * Sunday-to-Saturday week against clock-in and make-up timestamps and builds seven WeekClockInBean
 * entries, each with a label, a two-digit day of month and a status code. getWeekDay supplies the
 * label for days that are not make-ups. getCourseList flattens a CourseBean into one list of group
 * header rows and act rows.
 */
package com.telbelia.rope.twentyoneday.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.cj.common.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DataUtils {
    /**
     * Status is 1 or 3 on a day with a clock-in, 3 when the gap to lastSignTime is more than space
     * days. A day without a clock-in gets 0 when it is on or after the first clock-in and is
     * either before monMillis or today; otherwise it gets 2.
     */
    public static List<WeekClockInBean> getWeekData(List<Long> clockInList, List<Long> makeUpList, int space) {
        List<WeekClockInBean> weekList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). On a Wednesday today is 4, so four
        // steps back land on Saturday and the first +1 below gives Sunday. The Calendar keeps the
        // current time of day on every date.
        int today = calendar.get(Calendar.DAY_OF_WEEK);
        // step back to the day before this week's Sunday, so the loop below starts on Sunday
        for (int i = 0; i < today; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        boolean isClock;
        long clocked = 0;
        // Takes the list's last element, or 0 when the list is null or empty.
        long lastSignTime = clockInList != null && clockInList.size() > 0 ? clockInList.get(clockInList.size() - 1) : 0;
        long monMillis = TimeUtil.getMonMillis(System.currentTimeMillis());
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, +1);

            boolean isMakeUp = false;
            if (makeUpList != null && makeUpList.size() > 0) {
                for (Long aLong : makeUpList) {
                    long makeUp = aLong;
                    // A day counts as a make-up if any entry in makeUpList falls on the same day
                    // by TimeUtil.isOneDay; the search stops at the first match.
                    isMakeUp = TimeUtil.isOneDay(TimeUtils.date2Millis(calendar.getTime()), makeUp);
                    if (isMakeUp) {
                        break;
                    }
                }
            }

            isClock = false;
            if (clockInList != null && clockInList.size() > 0) {
                for (Long aLong : clockInList) {
                    // clocked keeps the matching timestamp. When nothing matches it keeps the last
                    // entry tried, but it is only read when isClock is true.
                    clocked = aLong;
                    isClock = TimeUtil.isOneDay(TimeUtils.date2Millis(calendar.getTime()), clocked);
                    if (isClock) {
                        break;
                    }
                }
            }

            int status = 2;
            if (isClock) {
                // lastSignTime is reassigned on every clocked day, so a later clocked day passes
                // this result, not the list's last element, to getMonMillis. A gap of 2.5 days
                // with space 2 gives status 3; a gap of 1.5 days gives 1.
                lastSignTime = TimeUtil.getMonMillis(lastSignTime) + (24 * 60 * 60 * 1000) - 1;
                if (((float) lastSignTime - clocked) / (float) (24 * 60 * 60 * 1000) > space) {
                    status = 3;
                } else {
                    status = 1;
                }
            } else {
                if (clockInList != null && clockInList.size() > 0 &&
                        TimeUtils.date2Millis(calendar.getTime()) >= clockInList.get(0) &&
                        (TimeUtils.date2Millis(calendar.getTime()) < monMillis || TimeUtils.isToday(calendar.getTime()))) {
                    status = 0;
                }
            }

            // A make-up day takes the make-up label in place of the weekday label, but keeps the
            // status computed above.
            if (isMakeUp) {
                weekList.add(new WeekClockInBean("补签", sdf.format(calendar.getTime()), status));
            } else {
                weekList.add(new WeekClockInBean(getWeekDay(calendar.get(Calendar.DAY_OF_WEEK), today), sdf.format(calendar.getTime()), status));
            }
        }
        return weekList;
    }

    /**
     * Each group becomes a header entry (true) followed by its acts (false), in order; groups with
     * 2 and 3 acts give 7 entries. getGroup and every getAct must be non-null, or the for-each
     * throws NullPointerException.
     */
    public static List<CourseListBean> getCourseList(CourseBean courseBean) {
        List<CourseListBean> courseListBeans = new ArrayList<>();
        for (CourseBean.GroupDTO groupDTO : courseBean.getGroup()) {
            courseListBeans.add(new CourseListBean(true, groupDTO));

            for (CourseBean.GroupDTO.ActDTO actDTO : groupDTO.getAct()) {
                CourseListBean courseListBean = new CourseListBean(false, actDTO);
                courseListBeans.add(courseListBean);
            }
        }
        return courseListBeans;
    }

    /**
     * Maps DAY_OF_WEEK 1 to 7 onto single-character labels from Sunday to Saturday; today's
     * weekday gets its own label instead. Any other number returns null unless it equals today.
     */
    private static String getWeekDay(int day, int today) {
        String dayS = null;
        switch (day) {
            case 1:
                dayS = "日";
                break;
            case 2:
                dayS = "一";
                break;
            case 3:
                dayS = "二";
                break;
            case 4:
                dayS = "三";
                break;
            case 5:
                dayS = "四";
                break;
            case 6:
                dayS = "五";
                break;
            case 7:
                dayS = "六";
                break;
        }

        if (day == today) {
            dayS = "今";
        }
        return dayS;
    }
}
