// Stand-in for Huawei Health Kit's activity summary (com.huawei.hms.hihealth, not served). The kit
// is not available to store a record, so the summary keeps none of its values.
package com.huawei.hms.hihealth.data;

import java.util.List;

public class ActivitySummary {
    public void setActivityFeature(SamplePoint activityFeature) {
    }

    public void setDataSummary(List<SamplePoint> dataSummary) {
    }
}
