// Stand-in for Huawei Health Kit's data field (com.huawei.hms.hihealth, not served): a named value
// slot of a data type.
package com.huawei.hms.hihealth.data;

public class Field {
    public static final Field SKIP_NUM = new Field("skip_num");
    public static final Field STUMBLING_ROPE = new Field("stumbling_rope");
    public static final Field SKIP_SPEED = new Field("skip_speed");
    public static final Field AVG = new Field("avg");
    public static final Field MAX = new Field("max");
    public static final Field MIN = new Field("min");
    static final Field STEPS = new Field("steps");

    private final String name;

    Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
