package com.cj.common.ble.text

import android.bluetooth.BluetoothGatt

interface OnCommandReturnListener {

    /**
     * gatt may be null, so handlers must cope without a connection.
     */
    fun fetchReturnData(isSucceed: Boolean, mac: String, gatt: BluetoothGatt, reason: String?)

}
