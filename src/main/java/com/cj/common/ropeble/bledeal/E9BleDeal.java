/*
 * Passes each e9 packet to this handler's own FirstE8E9Deal, tagged "e9", and posts "e9package".
 * It then deletes saved files 1 and 2 through RopeSaveFileUtil and sends moveTextSeekRope on a
 * command built the first time it is needed.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.blankj.utilcode.util.LogUtils;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * e9尾包数据
 */
public class E9BleDeal implements IBleMessageDeal {
    private RopeCommand command;
    private FirstE8E9Deal deal;
    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        if (deal == null) {
            deal = new FirstE8E9Deal();
        }
        deal.deal(value, "e9");
        LogUtils.iTag("RopeInfoService", "事件包...发送e9数据");
        LiveEventBus.get("e9package", String.class).post("e9package");
        RopeSaveFileUtil.deleteSaveFile(1);
        RopeSaveFileUtil.deleteSaveFile(2);
        if (command == null) {
            command = new ScreenRopeCommand();
        }
        command.moveTextSeekRope();
    }
}
