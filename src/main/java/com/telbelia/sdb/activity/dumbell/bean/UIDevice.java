package com.telbelia.sdb.activity.dumbell.bean;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the dumbbell search list: the device, its shown name and connection status, and the
 * row type from IDumbbellLayoutType (a pair carries the id of its group).
 */
public class UIDevice implements MultiItemEntity {
    private String name;
    private BluetoothDevice bluetoothDevice;
    private String status;
    @IDumbbellLayoutType
    private int type;
    private int groupId;

    public UIDevice(String name, BluetoothDevice bluetoothDevice, String status, int type) {
        this.name = name;
        this.bluetoothDevice = bluetoothDevice;
        this.status = status;
        this.type = type;
    }

    public UIDevice(String name, BluetoothDevice bluetoothDevice, String status, int type, int groupId) {
        this(name, bluetoothDevice, status, type);
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
