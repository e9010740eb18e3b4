/*
 * Read-only entry with three strings, deviceType, name and imgUrl, each exposed by a getter and
 * none settable.
 */
package com.cj.common.bean;

/**
 * 活动可选的设备
 */
public class DeviceListBean {
    private String deviceType;
    private String name;
    private String imgUrl;

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
