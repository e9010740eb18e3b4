// Stand-in for Huawei Health Kit's data type (com.huawei.hms.hihealth, not served): the types the
// app writes or reads, each with its fields.
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA = new DataType(Field.STEPS);
    public static final DataType DT_ACTIVITY_FEATURE_JUMPING_ROPE = new DataType(Field.SKIP_NUM, Field.STUMBLING_ROPE);
    public static final DataType DT_CONTINUOUS_SKIP_SPEED_STATISTICS = new DataType(Field.AVG, Field.MAX, Field.MIN);
    public static final DataType DT_INSTANTANEOUS_SKIP_SPEED = new DataType(Field.SKIP_SPEED);

    private final List<Field> fields;

    private DataType(Field... fields) {
        this.fields = Arrays.asList(fields);
    }

    public List<Field> getFields() {
        return fields;
    }
}
