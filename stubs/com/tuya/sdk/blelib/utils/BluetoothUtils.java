// Stand-in for the Tuya SDK's Bluetooth helper (com.tuya.sdk, not served): unregisters a receiver
// from the application context.
package com.tuya.sdk.blelib.utils;

import android.content.BroadcastReceiver;

import com.blankj.utilcode.util.Utils;

public class BluetoothUtils {
    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Utils.getApp().unregisterReceiver(receiver);
    }
}
