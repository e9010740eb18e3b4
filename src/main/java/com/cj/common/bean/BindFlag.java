/*
 * Read-only result: the id and device name have getters but no setters.
 */
package com.cj.common.bean;

/**
 * 绑定设备的返回：服务器上的设备ID和设备名称
 */
public class BindFlag {
    private int id;
    private String deviceName;

    public int getId() {
        return id;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
