/*
 * Set once through the constructor and has no setters. value arrives already formatted as text,
 * while t is a raw millisecond time that the caller formats.
 */
package com.telbelia.sdb.bean.statcis;

/**
 * 最佳记录的一行：名称、带单位的数值和取得的时间（毫秒）
 */
public class BestDataRowsBean {
    private String name;
    private String value;
    private long t;

    public BestDataRowsBean(String name, String value, long t) {
        this.name = name;
        this.value = value;
        this.t = t;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public long getT() {
        return t;
    }
}
