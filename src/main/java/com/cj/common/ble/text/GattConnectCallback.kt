/*
 * Callback pair for the outcome of a GATT connection attempt.
 */
package com.cj.common.ble.text

import android.bluetooth.BluetoothGatt

interface GattConnectCallback {
    fun gattConnectSucessed(gatt: BluetoothGatt)
    fun gattFailed()
}
