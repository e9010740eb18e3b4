package com.cj.common.finalbase.preference;

import android.app.Application;

/**
 * The app's shared preferences. init() runs once from the Application before the first
 * getInstance().
 */
public class PreferencesUtil extends BasePreferences {
    private static PreferencesUtil sInstance;

    public static void init(Application application) {
        sApplication = application;
    }

    public static synchronized PreferencesUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PreferencesUtil();
        }
        return sInstance;
    }

    @Override
    protected String getSPFileName() {
        return "common_data";
    }
}
