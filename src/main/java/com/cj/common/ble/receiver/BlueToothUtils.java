/*
 * Registers a BlueToothStateReceiver on an activity so it hears Bluetooth adapter state
 * broadcasts, and later unregisters it from that activity. Each instance creates its receiver once
 * and reuses it. getInstance lazily creates one shared instance, so every caller that uses it
 * shares that receiver and its most recently set listener.
 */
package com.cj.common.ble.receiver;

import android.app.Activity;
import android.content.IntentFilter;

import com.cj.base.log.LogUtils;

public class BlueToothUtils {

    private final BlueToothStateReceiver blueToothStateReceiver;

    private static BlueToothUtils INSTANCE;

    public BlueToothUtils() {
        blueToothStateReceiver = new BlueToothStateReceiver();
    }

    public static synchronized BlueToothUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BlueToothUtils();
        }
        return INSTANCE;
    }

    /**
     * 注册蓝牙开关广播
     */
    public void registerBlueToothStateReceiver(Activity activity, BlueToothStateReceiver.OnBlueToothStateListener onBlueToothStateListener) {
        // This action string is the value of BluetoothAdapter.ACTION_STATE_CHANGED.
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        activity.registerReceiver(blueToothStateReceiver, intentFilter);
        // The listener is attached after registering; passing null keeps whatever listener was set
        // before.
        if (blueToothStateReceiver != null && onBlueToothStateListener != null) {
            blueToothStateReceiver.setOnBlueToothStateListener(onBlueToothStateListener);
        }
    }

    /**
     * 反注册蓝牙开关广播
     */
    public void unregisterBlueToothStateReceiver(Activity activity) {
        if (blueToothStateReceiver != null) {
            // Android throws IllegalArgumentException for a receiver not registered on this
            // activity; it is logged and swallowed, so a repeated unregister does not crash.
            try {
                activity.unregisterReceiver(blueToothStateReceiver);
            } catch (Exception e) {
                LogUtils.showCoutomMessage("RopeInfoService", "反注册失败=" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
