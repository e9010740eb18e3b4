/*
 * Gives the content URI and column list for a ContentResolver query of step records.
 */
package com.telbelia.pedometer.xiaomi;

import android.net.Uri;

/**
 * 小米计步 ContentProvider 的地址和查询列
 */
public class MiConstants {
    public static final Uri CONTENT_URI = Uri.parse("content://com.miui.providers.steps/item");

    /**
     * 第 2 列是步数
     */
    public static final String[] PROJECTION = {"_id", "_begin_time", "_steps"};
}
