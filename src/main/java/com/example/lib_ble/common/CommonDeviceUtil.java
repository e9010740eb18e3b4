/*
 * Small static helpers over the RopeDeviceManager singleton: clear its devices, report whether it
 * is connected, and check its device list for the SCREEN equipment type.
 */
package com.example.lib_ble.common;

import android.text.TextUtils;

import androidx.databinding.ObservableList;

import com.cj.base.log.LogUtils;
import com.example.lib_ble.rope.EquipmentType;
import com.example.lib_ble.rope.RopeBleDevice;
import com.example.lib_ble.rope.RopeDeviceManager;

/**
 * 设备工具类
 */
public class CommonDeviceUtil {
    private static final String TAG="CommonDeviceUtil";

    public static void clearRopeDevice(){
        LogUtils.showCoutomMessage(TAG, "清除设备");
        RopeDeviceManager.getINSTANCE().clear();

    }

    public static boolean isConnect(){
       return RopeDeviceManager.getINSTANCE().isConnect();
    }

    /**
     * Scans the manager's device list in order and returns true at the first entry whose type
     * equals EquipmentType.SCREEN; a null or empty list gives false.
     */
    public static boolean haveScreenRope(){
        ObservableList<RopeBleDevice> list = RopeDeviceManager.getINSTANCE().getDeviceList();
        if (list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getType(), EquipmentType.SCREEN)){
                    LogUtils.showCoutomMessage(TAG, "拥有TS10跳绳");
                    return true;
                }
            }
        }
        return false;
    }

}
