/*
 * Cleans up on logout. It marks the user logged out, disconnects and clears the rope device, and
 * clears the stored login and user data. It then closes and deletes up to two dumbbell devices,
 * asks the StepRoute component to disconnect and clear its device, and resets the step-upload
 * time.
 */
package com.cj.common.model;

import android.text.TextUtils;

import com.billy.cc.core.component.CC;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cj.base.bean.user.UserInfoManage;
import com.cj.base.mananger.MyApplication;
import com.cj.common.ble.text.DumbbellDeviceBean;
import com.cj.common.ble.text.DumbbellDeviceManager;
import com.example.lib_ble.common.CommonDeviceUtil;
import com.example.lib_ble.rope.RopeDeviceManager;

//处理登出事件
public class LogModel {

    public void clearBleAndData(){
        LogUtils.iTag("登出","登出");
        UserInfoManage.getInstance().getUserClient().login = false;
        // 状态 1 表示跳绳已连接
        if (RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getStatus().get()
                == 1) {
            RopeDeviceManager.getINSTANCE().getCurrentBindDevice().get().getBluetoothGatt().disconnect();
        }
        CommonDeviceUtil.clearRopeDevice();
        MyApplication.getInstance().getApplicationScopeViewModel().clearLogInfo();
        UserInfoManage.getInstance().clearUserClient();

        DumbbellDeviceBean macA = DumbbellDeviceManager.INSTANCE.getMacA();
        // A missing dumbbell gives an empty string, which the isEmpty checks below skip, so only
        // devices that are present get closed and deleted.
        String mMacA = macA != null ? DumbbellDeviceManager.INSTANCE.getMacA().getMac() : "";
        DumbbellDeviceBean macB = DumbbellDeviceManager.INSTANCE.getMacB();
        String mMacB = macB != null ? DumbbellDeviceManager.INSTANCE.getMacB().getMac() : "";
        if(!TextUtils.isEmpty(mMacA)){
            // The GATT connection is closed before the device is removed from the manager.
            DumbbellDeviceManager.INSTANCE.closeGatt(mMacA);
            DumbbellDeviceManager.INSTANCE.deleteDevice(mMacA);
        }
        if(!TextUtils.isEmpty(mMacB)){
            DumbbellDeviceManager.INSTANCE.closeGatt(mMacB);
            DumbbellDeviceManager.INSTANCE.deleteDevice(mMacB);
        }

        // Logged after the deletions, so it shows the dumbbell list that remains.
        com.cj.base.log.LogUtils.showCoutomMessage("哑铃回调", "退出登录，哑铃设备列表 = " + DumbbellDeviceManager.INSTANCE.getDevices());
        // Both calls go to the same component by action name, with disconnectDevice sent before
        // clearDevice.
        CC.obtainBuilder("StepRoute")
                .setActionName("disconnectDevice")
                .build()
                .call();
        CC.obtainBuilder("StepRoute")
                .setActionName("clearDevice")
                .build()
                .call();
        SPUtils.getInstance().put("lastUploadStepsTime", 0L);
    }
}
