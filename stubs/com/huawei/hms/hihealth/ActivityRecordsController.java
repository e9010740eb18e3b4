// Stand-in for Huawei Health Kit's activity records (com.huawei.hms.hihealth, not served). The kit
// is not available, so adding a record fails.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.options.ActivityRecordInsertOptions;

public class ActivityRecordsController {
    public Task<Void> addActivityRecord(ActivityRecordInsertOptions options) {
        return HuaweiHiHealth.unavailable();
    }
}
