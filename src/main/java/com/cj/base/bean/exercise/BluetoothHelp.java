/*
 * Pairs a scanned BluetoothDevice with its display name, a state text and the signal strength
 * taken at construction. Only the state text can change afterwards, so a list entry can be
 * relabelled without being rebuilt; the name, device and rssi stay fixed.
 */
package com.cj.base.bean.exercise;

import android.bluetooth.BluetoothDevice;

/**
 * One scanned device in the bind list: its name, its state text ("未连接" when not selected), the
 * device and its signal strength.
 */
public class BluetoothHelp {
    private String bluetoothName;
    private String bluetoothState;
    private BluetoothDevice bluetoothDevice;
    /**
     * Stored as given; no range is checked.
     */
    private int rssi;

    public BluetoothHelp(String bluetoothName, String bluetoothState, BluetoothDevice bluetoothDevice, int rssi) {
        this.bluetoothName = bluetoothName;
        this.bluetoothState = bluetoothState;
        this.bluetoothDevice = bluetoothDevice;
        this.rssi = rssi;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothState() {
        return bluetoothState;
    }

    /**
     * Replaces the label only; the device and rssi are untouched.
     */
    public void setBluetoothState(String bluetoothState) {
        this.bluetoothState = bluetoothState;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        // The device part uses BluetoothDevice's own toString, which prints its hardware address.
        return "BluetoothHelp{" +
                "bluetoothName='" + bluetoothName + '\'' +
                ", bluetoothState='" + bluetoothState + '\'' +
                ", bluetoothDevice=" + bluetoothDevice +
                ", rssi=" + rssi +
                '}';
    }
}
