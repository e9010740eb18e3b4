// Stand-in for Huawei Health Kit's activity record (com.huawei.hms.hihealth, not served). The kit is
// not available to store a record, so the builder keeps none of its values.
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public class ActivityRecord {
    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setDesc(String desc) {
            return this;
        }

        public Builder setId(String id) {
            return this;
        }

        public Builder setStartTime(long startTime, TimeUnit timeUnit) {
            return this;
        }

        public Builder setActiveTime(long activeTime, TimeUnit timeUnit) {
            return this;
        }

        public Builder setEndTime(long endTime, TimeUnit timeUnit) {
            return this;
        }

        public Builder setActivitySummary(ActivitySummary activitySummary) {
            return this;
        }

        public Builder setActivityTypeId(String activityTypeId) {
            return this;
        }

        public Builder setMetadata(String metadata) {
            return this;
        }

        public Builder setTimeZone(String timeZone) {
            return this;
        }

        public ActivityRecord build() {
            return new ActivityRecord();
        }
    }
}
