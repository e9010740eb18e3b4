package com.telbelia.sdb.utils.ble;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the BLE screens, one preferences file for the whole app.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "ble_share_data";

    public static void put(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
