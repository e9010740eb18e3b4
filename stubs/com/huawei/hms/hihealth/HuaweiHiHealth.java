// Stand-in for Huawei Health Kit's entry class (com.huawei.hms.hihealth, not served). The kit is not
// available here: every controller's tasks fail with an exception saying so.
package com.huawei.hms.hihealth;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HuaweiHiHealth {
    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }

    public static ConsentsController getConsentsController(Context context) {
        return new ConsentsController();
    }

    public static ActivityRecordsController getActivityRecordsController(Context context) {
        return new ActivityRecordsController();
    }

    static <T> Task<T> unavailable() {
        return new Task<>(new IllegalStateException("Huawei Health Kit is not available"));
    }
}
