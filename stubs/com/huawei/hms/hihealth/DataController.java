// Stand-in for Huawei Health Kit's data reader (com.huawei.hms.hihealth, not served). The kit is not
// available, so reads fail.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {
    public Task<SampleSet> readTodaySummation(DataType dataType) {
        return HuaweiHiHealth.unavailable();
    }

    public Task<SampleSet> readDailySummation(DataType dataType, int startTime, int endTime) {
        return HuaweiHiHealth.unavailable();
    }
}
