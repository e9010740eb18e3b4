// Stand-in for Huawei Health Kit's sample point (com.huawei.hms.hihealth, not served): a time span
// and a value per field of its data type.
package com.huawei.hms.hihealth.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SamplePoint {
    private final DataCollector dataCollector;
    private final Map<Field, Value> values = new HashMap<>();
    private long startTimeMillis;

    SamplePoint(DataCollector dataCollector) {
        this.dataCollector = dataCollector;
    }

    public SamplePoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        // In this stub the end time is dropped, unlike Health Kit, whose sample point keeps it and
        // returns it from getEndTime.
        startTimeMillis = timeUnit.toMillis(startTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public Value getFieldValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            value = new Value();
            values.put(field, value);
        }
        return value;
    }

    public DataType getDataType() {
        return dataCollector.dataType;
    }

    public static class Builder {
        private final DataCollector dataCollector;

        public Builder(DataCollector dataCollector) {
            this.dataCollector = dataCollector;
        }

        public SamplePoint build() {
            return new SamplePoint(dataCollector);
        }
    }
}
