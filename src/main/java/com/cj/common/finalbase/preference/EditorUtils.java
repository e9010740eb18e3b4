/*
 * Saves a SharedPreferences editor, choosing asynchronous apply or synchronous commit by the
 * running API level.
 */
package com.cj.common.finalbase.preference;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class EditorUtils {

    /**
     * Uses apply() on API level 17 and below, commit() otherwise.
     */
    public static void fastCommit(final SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT <= 17) {
            GingerbreadCompatLayer.fastCommit(editor);
        } else {
            // commit blocks the calling thread until the write reaches disk, and its boolean
            // result is discarded.
            editor.commit();
        }
    }

    /**
     * The nested class keeps the apply call, which needs API 9, behind its TargetApi annotation.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static class GingerbreadCompatLayer {

        public static void fastCommit(final SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
