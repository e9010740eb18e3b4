/*
 * Callback pair through which a screen learns whether Bluetooth is connected or disconnected.
 */
package com.cj.common.utils.ble;

public interface IBleStateView {

    //蓝牙打开，连接设备
    void bleConnected();

    //蓝牙关闭，断开设备
    void bleDisConnected();
}
