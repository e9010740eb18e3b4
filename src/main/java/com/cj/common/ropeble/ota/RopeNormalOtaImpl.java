/*
 * Checks the currently bound rope's firmware. It logs the local and network version strings and
 * hands them to RopeUtil.LargeThenLocalVersion only when both are non-empty and differ. Equal or
 * empty versions end the call with no further action.
 */
package com.cj.common.ropeble.ota;

import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;
import com.example.lib_ble.utils.RopeUtil;

public class RopeNormalOtaImpl implements RopeOTAService {
    @Override
    public void beginOta() {
        RopeBleDevice device = RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get();
        LogUtils.showCoutomMessage("RopeInfoService", "judgeVersion收到本地版办号=" + device.getLocalVersion());
        LogUtils.showCoutomMessage("RopeInfoService", "judgeVersion收到网络版本号=" + device.getNetWorkVersion());
        if (!TextUtils.isEmpty(device.getLocalVersion()) && !TextUtils.isEmpty(device.getNetWorkVersion())
                && !TextUtils.equals(device.getLocalVersion(), device.getNetWorkVersion())) {
            RopeUtil.LargeThenLocalVersion(device.getLocalVersion(), device.getNetWorkVersion());
        }

    }
}
