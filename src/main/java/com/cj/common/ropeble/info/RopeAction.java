/*
 * Holds one rope operation as four strings: time, source, type and the rope's mac. Each setter
 * returns this, so a record can be filled in one chained expression such as new
 * RopeAction().setMac(m).setType(t).
 */
package com.cj.common.ropeble.info;

//跳绳操作记录表
public class RopeAction {

    public String getTime() {
        return time;
    }

    /**
     * 操作时间
     */
    public RopeAction setTime(String time) {
        this.time = time;
        return this;
    }

    public RopeAction setSource(String source) {
        this.source = source;
        return this;
    }

    public RopeAction setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 操作来源
     */
    private String source;

    public RopeAction setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public String getMac() {
        return mac;
    }

    /**
     * 操作对应的跳绳mac地址
     */
    private String mac;

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    /**
     * 操作类型
     */
    private String type;


    /**
     * 时间戳
     */
    private String time;
}
