/*
 * Holds the dumbbell's BLE service and characteristic UUIDs, plus mutable global flags for
 * scanning, training course, training and OTA state.
 */
package com.cj.common.ble.text;

/**
 * <p>
 * 哑铃蓝牙基础常量
 * </p>
 */
public class DumbbellConstants {
    /**
     * 是否可以扫描
     */
    public static boolean IS_CAN_SCAN = true;
    /**
     * Full 128-bit UUID strings on the standard Bluetooth base UUID, ready for UUID.fromString().
     */
    public static final String SEVICE = "0000fb4d-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_EVENT = "0000fb4c-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_COMMAND = "0000fb4e-0000-1000-8000-00805f9b34fb";
    public static final String CHARACTERISTIC_DATA = "0000fb4f-0000-1000-8000-00805f9b34fb";

    /**
     * 是否是训练课程
     */
    public static boolean IS_TRAINING_COURSE = false;

    public static boolean ISINTRAINING = false;

    public static boolean ISINOTA = false;
}
