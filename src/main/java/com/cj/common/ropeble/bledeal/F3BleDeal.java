/*
 * On each f3 packet builds a new ScreenRopeCommand and sends moveTextSeekRope only when its flag
 * equals "move". Any other flag, null included, does nothing.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;

public class F3BleDeal implements IBleMessageDeal {
    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        RopeCommand ropeCommand = new ScreenRopeCommand();
        //移动命令检测
        if (TextUtils.equals(ropeCommand.getFlag(), "move")) {
            ropeCommand.moveTextSeekRope();
        }
    }
}
