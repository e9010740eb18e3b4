/*
 * Handles GATT client events and keeps the static connection bookkeeping in MyApplication in step.
 * On connect it stores the GATT once per device, makes it current, requests a larger MTU and tells
 * the connect listener. On disconnect it drops the stored GATT and the device, clears the current
 * GATT if it matches, and tells the unbind listener. Service discovery adds the device to the
 * device container, and the remaining callbacks only log.
 */
package com.example.lib_ble.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Build;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_ble.IBleState;
import com.example.lib_ble.IBleUnindState;

public class BleBluetoothGattCallback extends BluetoothGattCallback {
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；status：" + status + "；newState：" + newState);
        // Only newState is checked; status is logged but does not change which branch runs.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // 链接成功
            if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) == null) {
                // Added only when the lookup by device yields null, so a reconnect of the same
                // device does not add a second entry.
                MyApplication.connectBluetoothGattList.add(gatt);
            }
            // The latest connection becomes current, even when another device was current before.
            MyApplication.currentBluetoothGatt = gatt;

            // requestMtu needs API 21, and connectSuccess sits inside the same check, so below API
            // 21 the listener is not told of the connection.
            if (Build.VERSION.SDK_INT >= 21) {
                // The granted MTU arrives later in onMtuChanged, which only logs it;
                // connectSuccess is called without waiting for it.
                gatt.requestMtu(128);// 设置MTU为128
                if (connectState != null) {
                    connectState.connectSuccess();
                }
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            // The device container entry is removed only when a stored GATT for this device was
            // found.
            if (MyApplication.connectBluetoothGattListContains(gatt.getDevice()) != null) {
                MyApplication.connectBluetoothGattList.remove(MyApplication.connectBluetoothGattListContains(gatt.getDevice()));
                if (MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
                    MyApplication.mDeviceContainer.remove(gatt.getDevice());
                }
            }
            // Compares devices, not GATT objects, so another device's current GATT stays in place.
            if (MyApplication.currentBluetoothGatt != null
                    && gatt.getDevice().equals(MyApplication.currentBluetoothGatt.getDevice())) {
                MyApplication.currentBluetoothGatt = null;
            }
            // Every disconnect is reported as success, whatever the status.
            if (unbindState != null) {
                unbindState.success();
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；status：" + status);
        // Adds the device only if it is not already present; a disconnect later removes it from
        // here.
        if (!MyApplication.mDeviceContainer.contains(gatt.getDevice())) {
            MyApplication.mDeviceContainer.add(gatt.getDevice());


        }

    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；characteristic：" + characteristic + "；status：" + status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        LogUtils.showCoutomMessage("RopeInfoService", "发送命令..onCharacteristicWrite..gatt：" + gatt + "；characteristic：" + characteristic + "；status：" + status);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；characteristic：" + characteristic);
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；descriptor：" + descriptor + "；status：" + status);

    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；descriptor：" + descriptor + "；status：" + status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        LogUtils.showCoutomMessage(TAG, "gatt：" + gatt + "；mtu：" + mtu + "；status：" + status);

    }

    /**
     * Null until setListener is called; while it is null, connections are not reported.
     */
    private IBleState connectState;

    public void setListener(IBleState connectState) {
        this.connectState = connectState;
    }

    /**
     * Null until setUnbindListener is called; while it is null, disconnects are not reported.
     */
    private IBleUnindState unbindState;

    public void setUnbindListener(IBleUnindState unbindState) {
        this.unbindState = unbindState;
    }
}
