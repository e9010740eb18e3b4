/*
 * Shared keys and codes for the rope Bluetooth flow: string action and storage key names, the GATT
 * service, characteristic and notification descriptor UUIDs, and integer event codes.
 */
package com.example.lib_ble.rope;

/**
 * 跳绳的常量
 */
public interface RopeConstants {
    String SCAN = "scan";
    String STOP_SCAN = "stopScan";
    /**
     * The only int among these action names, so it cannot be compared with the string keys.
     */
    int SCAN_SUSPEND = 0x04;
    /**
     * Its value "scan2" differs from SCAN's value "scan", so the two actions stay distinguishable.
     */
    String CONNECT = "scan2";
    String BIND_SUCCESS = "bind_success";
    String STOP = "stop";
    String START = "start";
    String NOSTATE = "NOSTATE";

    String UNBIND = "unbind";
    String MAC_ADDRESS = "macAddress";
    String OFFLINE_SYNC = "synchronization";
    String NOT_SYNC = "notSync";
    String TYPE = "type";//设备的类型，用于存储

    String VERSION = "version";
    String TIME = "time";
    String POWER = "power";

    String BIND = "bind";

    /**
     * OTA绑定
     */
    String BIND_OTA = "bindOTA";
    /**
     * 绑定设备的key
     */
    String KEY = "key";
    /**
     * 扫描到的设备
     */
    String DEVICE = "device";

    /**
     * DFU升级
     */
    String DFU = "dfu";

    /**
     * OTA结束
     */
    String OTA_OVER = "ota_over";

    String CHECK_TIME = "checkTime";

    /**
     * Service的UUID
     */
    String SEVICE = "D241FB50-798D-467C-BDA3-FB606A0741A0";
    /**
     * 数据UUID特征，用于解析数据
     */
    String CHARACTERISTIC_DATA = "D241FB61-798D-467C-BDA3-FB606A0741A0";
    /**
     * 事件UUID特征，用于解析事件
     */
    String CHARACTERISTIC_EVENT = "D241FB63-798D-467C-BDA3-FB606A0741A0";
    /**
     * 命令UUID特征
     */
    String CHARACTERISTIC_COMMAND = "D241FB62-798D-467C-BDA3-FB606A0741A0";
    /**
     * 通知描述
     */
    String CLIENT_CHARACTERISTIC_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * A string key. It is separate from the integer event codes that follow.
     */
    String FIRST_OBTAIN_DEVICE_OVER = "firstObtainDevice";

//==========================================================================
    /**
     *  Event  获取到蓝牙事件
     */
    int SEND_EVENT_OVER=1;
    /**
     *  Event  获取到蓝牙数据
     */
    int GET_EVENT_VALUE=2;
    /**
     *  Event  扫描到蓝牙设备数据
     */
    int BIND_EVENT=3;
    /**
     *  Event  扫描到OTA蓝牙设备数据
     */
    int BIND_OTA_EVENT=5;
    /**
     *  Event  发送指令结束
     */
    int SEND_DATA_OVER=17;
}
