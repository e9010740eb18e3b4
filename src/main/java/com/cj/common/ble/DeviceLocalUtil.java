/*
 * App-wide static fields holding the current device's type, name and mode; DeviceConnectUtil
 * writes deviceName.
 */
package com.cj.common.ble;

public class DeviceLocalUtil {

    public static int click = 1;

    /**
     * 设备类型
     */
    public static String deviceType;

    /**
     * 设备名称 dumbbell、rope
     */
    public static String deviceName;

    /**
     * 设备模式名称
     */
    public static String deviceMode;
}
