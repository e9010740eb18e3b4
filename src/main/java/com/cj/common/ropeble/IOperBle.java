/*
 * Contract for BLE control steps: closing GATT, rescanning, stopping a scan, connecting to an
 * address while stopping the scan, and turning characteristic notifications on or off.
 */
package com.cj.common.ropeble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public interface IOperBle {


     void gattClose();
     void operReScan();
     void operStopScan();
     void operConnectAndStopScan(String address);
     void operNotifyBle(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);
     void closeNotifyBle(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);




}
