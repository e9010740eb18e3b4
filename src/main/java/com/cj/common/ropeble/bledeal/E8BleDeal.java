/*
 * Passes each e8 packet to a FirstE8E9Deal kept for this handler's lifetime, tagged "e8". It then
 * posts "e8package", so listeners run only after that processing.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * e8首包数据
 */
public class E8BleDeal implements IBleMessageDeal {
    private FirstE8E9Deal deal;
    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        if (deal == null) {
            deal = new FirstE8E9Deal();
        }
        deal.deal(value, "e8");
        LogUtils.iTag("RopeInfoService", "事件包...e8");
        LiveEventBus.get("e8package", String.class).post("e8package");
    }
}
