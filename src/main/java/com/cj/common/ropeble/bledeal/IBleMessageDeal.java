/*
 * Contract for handling one BluetoothGattCharacteristic; implementers also inherit the constant
 * TAG.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

public interface IBleMessageDeal {
    String TAG =  "RopeInfoService";
    void dealMessage(BluetoothGattCharacteristic BGChar);
}
