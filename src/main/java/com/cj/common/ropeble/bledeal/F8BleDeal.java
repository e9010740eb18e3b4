/*
 * Handles each f8 reply. If the bind screen marker is set, it clears the rope data and resets the
 * bind marker; otherwise it asks screen or student ropes for their offline data. In both cases the
 * raw bytes, as hex, are added to the shared view model's BLE log as a type-2 entry with the
 * current time.
 */
package com.cj.common.ropeble.bledeal;

import android.bluetooth.BluetoothGattCharacteristic;

import com.blankj.utilcode.util.StringUtils;
import com.cj.base.bean.bletest.BleTestBean;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.example.lib_ble.command.RopeCommand;
import com.example.lib_ble.command.ScreenRopeCommand;
import com.example.lib_ble.utils.HexUtil;
import com.example.lib_ble.utils.RopeUtil;

public class F8BleDeal implements IBleMessageDeal {
    private final SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();

    @Override
    public void dealMessage(BluetoothGattCharacteristic value) {
        RopeCommand ropeCommand = new ScreenRopeCommand();
        // The two branches exclude each other, so no offline-data request is sent while binding.
        if (StringUtils.equals(applicationScopeViewModel.getIsHaveBind(), "bindActivity")) {
            ropeCommand.cleanData();
            applicationScopeViewModel.setIsBind(null);
        } else {
            if (RopeUtil.isScreenRope() || RopeUtil.isStudentRope()) {
                ropeCommand.sendCheckOfflineData();
            }
        }

        // Recorded on every f8 packet, whichever branch ran.
        BleTestBean testBean = new BleTestBean();
        testBean.setType(2);
        testBean.setInfo("收到不升级、升级回复=" + HexUtil.encodeHexStr(value.getValue()));
        testBean.setTime(System.currentTimeMillis());
        applicationScopeViewModel.addBleTextInfo(testBean);
    }
}
