// Stand-in for the Tuya SDK's device description (com.tuya.smart, not served).
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    private String devId;

    public String getDevId() {
        return devId;
    }
}
