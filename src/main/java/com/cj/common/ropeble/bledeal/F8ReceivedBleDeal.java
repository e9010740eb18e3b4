/*
 * Receives f8 packets and ignores them, since dealMessage has an empty body.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

public class F8ReceivedBleDeal implements IBleMessageDeal {
    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        //预留
    }
}
