/*
 * Static helpers that turn numbers and strings into display text. They round to one decimal,
 * format second counts as clock text or minute/second text, format millisecond timestamps as
 * dates, and cap string length with a trailing "...". reBackNumber builds on saveOneHalf and
 * isInteger(double), and subString and stringName share returnSunString for truncation. No state
 * is kept between calls.
 */
package com.example.lib_ble.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.cj.base.log.LogUtils;

import java.math.BigDecimal;

public class RopeMathUtil {

    /**
     * 保留1位小数
     * @param d
     * @return
     */
    public static double saveOneHalf(double d){
        // The BigDecimal is built from the exact binary value of d, so a half that is stored
        // slightly low rounds down: 0.15 is held as 0.1499999… and gives 0.1.
        BigDecimal bd1 = new BigDecimal(d);
        return bd1.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Hours are not wrapped at 24 and can take more than two digits: 3725 gives "01:02:05", since
     * 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5.
     */
    public static String formatHourMinuteSecond(int sec){
        String hour = "00";
        int temp = sec / 3600;
        if (temp < 10){
            hour = "0" + temp;
        }else {
            hour = temp+"";
        }
        String minute = "00";
        temp = sec % 3600 / 60 ;
        if (temp < 10){
            minute = "0" + temp;
        }else {
            minute = temp+"";
        }
        String second = "00";
        temp = sec % 60;
        if (temp < 10){
            second = "0" + temp;
        }else {
            second = temp+"";
        }
        return hour +":" +minute +":" +second;
    }

    /**
     * Whole minutes drop the seconds part, so 120 gives "2分" and 125 gives "2分5秒"; any value of
     * 3600 or more matches neither branch and returns "".
     */
    public static String changeTimeMinAndSecond(long second){
        String result = "";
        if(second<60){
            result = second+"秒";
        }else if(second<(60*60)){
            long _second =second%60;
            if(_second==0){
                result = (second/60)+"分";
            }else{
                result = (second/60)+"分"+_second+"秒";
            }
        }
        return result;
    }

    public static void logStartTime(long startTime){
        LogUtils.showCoutomMessage("LogInterceptor","开始时间=" + TimeUtils.millis2String(startTime));
    }
    public static void logEndTime(long endTime){
        LogUtils.showCoutomMessage("LogInterceptor","结束时间=" + TimeUtils.millis2String(endTime));
    }

    /**
     * Formats epoch milliseconds in the device's default time zone.
     */
    public static String logTime(long endTime){
       return TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(endTime);
    }
    /**
     * 返回对应显示的数字，十进制下：
     * 情况1：2.5 返回 2.5
     * 情况2：2.0 返回2
     * 情况3：4.2 返回 4.2
     * 情况4：2.29989 返回2.3
     * @param number 输入的数字
     * @return 返回String
     */
    public static String reBackNumber(double number){
        // Whole inputs skip rounding; the second isInteger check catches values that become whole
        // after rounding, so 2.96 rounds to 3.0 and returns "3", while 2.29989 returns "2.3".
        if(isInteger(number)){
            return (int)number+"";
        }else{
            number = RopeMathUtil.saveOneHalf(number);
            if(isInteger(number)) {
                return (int)number+"";
            }else{
                return number+"";
            }
        }
    }

    public static String subString(String str,int subLength){
        // Null and empty strings come back unchanged.
        if(TextUtils.isEmpty(str))return str;
        if(str.length()>subLength){
           return returnSunString(str,subLength);
        }
            return str;
    }

    /**
     * The caller has checked that str is longer than subLength, and subLength must be at least 1
     * or charAt(-1) throws; dropping a trailing high surrogate keeps an emoji from being cut in
     * half, so the kept text may be one char shorter.
     */
    private static String returnSunString(String str,int subLength){
        String subSequence = str.substring(0, subLength);
        // 避免截断代理对
        if(Character.isHighSurrogate(subSequence.charAt(subSequence.length()-1))){
            subSequence = str.substring(0,subLength-1);
        }
        subSequence+="...";
        return subSequence;
    }

    public static String stringName(String str,int... length){
        if(TextUtils.isEmpty(str))return str;
        // Only the first vararg is read; with none given, the cut is at 7 chars.
        int subLength = 7;
        if (length!=null&&length.length>0){
            subLength = length[0];
        }
        if(str.length()>subLength){
            str = returnSunString(str,subLength);
        }
        return str;
    }
    public static String stringMemo(String str,int... length){
        if(TextUtils.isEmpty(str))return str;
        int subLength = 16;
        if (length!=null&&length.length>0){
            subLength = length[0];
        }
        if(str.length()>subLength){
            // Unlike stringName, this cut does not guard surrogate pairs and defaults to 16 chars.
            str = str.substring(0, subLength);
            str+="...";
        }
        return str;
    }

    public static int getTimeByScore(long score){
        int lastScore = 0;
        // Rounds seconds up to whole minutes: 61 gives 2, 120 gives 2 and 0 gives 0.
        long temp = score % 60;
        if (temp > 0){
            lastScore = (int) ((score / 60) + 1);
        }else{
            lastScore = (int) (score / 60);
        }
        return lastScore;
    }

    /**
     * 判断一个float变量是否为整数
     * @param x
     * @return
     */
    public static boolean  isInteger(float x){
        // 第一种方法
        if((int)x==x){
            return true;
        }
        // 第二种方法
        if (Math.floor(x) == x) {
            return true;
        }
        // 第三种方法
        if (Math.ceil(x) == x) {
            return true;
        }
        // Reached only when all three checks fail, as for 2.5f or NaN; a float infinity passes the
        // floor check and counts as whole.
        return false;
    }
    /**
     * 判断一个 double 变量是否为整数
     * @param x
     * @return
     */
    public static boolean isInteger(double x) {

        // The int cast saturates, so whole values outside int range such as 3e9 give false, and
        // NaN gives false too.
        if((int)x+0.0==x) {
            return true;
        }else {
            return false;
        }
    }
}
