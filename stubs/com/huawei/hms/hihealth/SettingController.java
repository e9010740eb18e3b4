// Stand-in for Huawei Health Kit's authorization settings (com.huawei.hms.hihealth, not served).
// The kit is not available: the authorization query fails, no screen handles the authorization
// request, and every authorization result is a failure.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    public Task<Boolean> getHealthAppAuthorization() {
        return HuaweiHiHealth.unavailable();
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean flag) {
        return new Intent();
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent intent) {
        return new HealthKitAuthResult(false, -1);
    }
}
