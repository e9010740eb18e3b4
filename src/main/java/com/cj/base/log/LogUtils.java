/*
 * Static logging helpers that write to Android's Log only while isDebug is true; otherwise no
 * output is written. Most helpers log at verbose level. The error-message, custom-message and
 * long-message helpers log at error level, or at info when asked.
 */
package com.cj.base.log;

import android.util.Log;

public class LogUtils {
    /**
     * Gates all output; as a static boolean it starts as false.
     */
    private static boolean isDebug;

    /**
     * Writes the three messages as separate verbose entries, each tagged with the class's simple
     * name.
     */
    public static void net(Class<?> clazz, String message0, String message1, String message2) {
        if (isDebug) {
            Log.v(clazz.getSimpleName(), message0);
            Log.v(clazz.getSimpleName(), message1);
            Log.v(clazz.getSimpleName(), message2);
        }
    }

    public static void normarl(Class<?> clazz, String keyword, String message) {
        if (!isDebug) return;
        Log.v(clazz.getSimpleName(), keyword + " : " + message);
    }

    public static void netrequest(String url, int method, String message) {
        if (!isDebug) return;
        // Method code 0 is logged as POST and code 1 as GET; any other code writes nothing.
        switch (method) {
            case 0:
                Log.v("HttpInfo", "URL:" + url +
                        "method: POST " + " requestjosn:" + message);
                break;
            case 1:
                Log.v("HttpInfo", "URL:" + url +
                        "method: GET " + " requestjosn:" + message);
                break;

        }

    }

    public static void netInfo(String url, String message) {
        if (!isDebug) return;


        Log.v("HttpInfo", "URL:" + url +
                "  " +
                "result:" + message);
    }

    public static void showCurrentClassName(String message) {
        if (!isDebug) {
            return;
        }
        Log.v("classname:", message);
    }

    public static void showErrorMessage(String message) {
        if (!isDebug) {
            return;
        }
        Log.e("ErrorMessage:", message);
    }


    public static void showCoutomMessage(String keycodes, String message) {
        if (isDebug) {
            Log.e(keycodes, message);
        }
    }
    public static void showCoutomMessage(String keycodes, String message,String errorlevel){
        if (!isDebug) {
            return;
        }
        // Level "i" logs at info; any other value, including "I", logs at error. errorlevel must
        // not be null, because equals is called on it.
        if(errorlevel.equals("i")){
            Log.i(keycodes, message);
        }else {

            Log.e(keycodes, message);
        }
    }

    // splits long messages into chunks that fit into a single log entry
    public static void logLongMsg(String tag, String msg) {
        if (!isDebug)
            return;
        // Each chunk holds at most 2001 minus the tag length characters. For example, a tag "Net"
        // gives 1998, so a 4000-character message is written as chunks of 1998, 1998 and 4
        // characters.
        int maxLen = 2001 - tag.length();
        while (msg.length() > maxLen) {
            String logContent = msg.substring(0, maxLen);
            msg = msg.substring(maxLen);

            Log.e(tag, logContent);
        }

        Log.e(tag, msg);
    }




    public static void mainManagerState(Class<?> clazz){
    }
}
