// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (not served): the player's log, off until
// enabled.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static boolean sDebug;

    public static void enable() {
        sDebug = true;
    }

    public static void printfError(String message) {
        if (sDebug) {
            Log.e("GSYVideoPlayer", message);
        }
    }
}
