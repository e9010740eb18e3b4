// Stand-in for Huawei Health Kit's field value (com.huawei.hms.hihealth, not served): an int value.
package com.huawei.hms.hihealth.data;

public class Value {
    private int intValue;

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public int asIntValue() {
        return intValue;
    }

    @Override
    public String toString() {
        return String.valueOf(intValue);
    }
}
