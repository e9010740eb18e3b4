/*
 * Static helpers that build Chinese text fragments for counts, durations, large-unit words and set
 * numbers, returning an empty string for inputs outside the handled cases.
 */
package com.example.lib_audio;

import android.util.Log;

public class PlayUtils {

    public static String translateZHNum(int num) {
        return num + "个";
    }

    /**
     * Example: 120 gives "2分钟", 45 gives "45秒", and 75 gives "1分15秒".
     */
    public static String translateZHTime(int second) {

        int mod = second % 60;
        if (mod == 0) {
            int min = second / 60;
            return min + "分钟";
        } else {
            if (second < 60) {
                return second + "秒";
            } else {
                int min = second / 60;
                return min + "分" + mod + "秒";
            }
        }

    }

    public static String translateZHWAN(String wan) {

        Log.i("hello", "str=" + wan);

        String x = "";
        // Passes through only the two unit words it handles, and anything else yields an empty
        // string; a null argument throws from the string switch.
        switch (wan) {
            case "千":
                x = "千";
                break;
            case "万":
                x = "万";
                break;
        }
        return x;
    }

    public static String translateZHGroup(int group) {

        Log.i("hello", "num=" + group);

        String x = "";
        // Only 1 to 5 are mapped; any other number gives an empty string.
        switch (group) {
            case 1:
                x = "一组";
                break;
            case 2:
                x = "两组";
                break;
            case 3:
                x = "三组";
                break;
            case 4:
                x = "四组";
                break;
            case 5:
                x = "五组";
                break;
        }
        return x;
    }

    public static String translateZHGroup(PlayBean group) {

        String x = "";
        switch (group.getNum()) {
            case 1:
                x = "一组";
                break;
            case 2:
                // The flag picks between two spoken forms of the word for two.
                x = group.isTwo()?"二组":"两组";
                break;
            case 3:
                x = "三组";
                break;
            case 4:
                x = "四组";
                break;
            case 5:
                x = "五组";
                break;
        }
        return x;
    }

}
