// Stand-in for Huawei Health Kit's record insert options (com.huawei.hms.hihealth, not served). The
// kit is not available to store them, so the builder keeps none of its values.
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.SampleSet;

public class ActivityRecordInsertOptions {
    public static class Builder {
        public Builder setActivityRecord(ActivityRecord activityRecord) {
            return this;
        }

        public Builder addSampleSet(SampleSet sampleSet) {
            return this;
        }

        public ActivityRecordInsertOptions build() {
            return new ActivityRecordInsertOptions();
        }
    }
}
