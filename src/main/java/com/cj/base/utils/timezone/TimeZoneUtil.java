/*
 * Returns the device's standard UTC offset in whole hours as signed text, such as "+8", "+0" or
 * "-5". Shifting the calendar back by ZONE_OFFSET makes the difference between the two instants
 * equal that offset, so daylight saving is not counted. Integer division truncates toward zero, so
 * +5:30 gives "+5" and -3:30 gives "-3".
 */
package com.cj.base.utils.timezone;

import com.cj.base.log.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeZoneUtil {
    public static String getLocalTimeZone() {
        Calendar calendar = Calendar.getInstance();
        long millisNow = calendar.getTimeInMillis();
        // 减去时区偏移，得到UTC时间
        calendar.add(Calendar.MILLISECOND, -calendar.get(Calendar.ZONE_OFFSET));
        Long millisLocal = calendar.getTimeInMillis();
        // 获取手机真正的时区
        int timeZone = Long.valueOf((Long.valueOf(millisNow) - millisLocal) / 3600000)
                .intValue();
        LogUtils.showCoutomMessage("timeZone", "timeZone.intValue()=" + timeZone);
        if (timeZone == 0) {
            return "+" + timeZone;
        } else if (timeZone > 0) {
            return "+" + timeZone;
        } else {
            return "" + timeZone;
        }
    }
}
