package com.example.lib_ble.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_ble.IBleState;
import com.example.lib_ble.IBleUnindState;

import java.util.List;

public class BleScanCallback extends ScanCallback {
    private final String TAG = "ble";

    public BleScanCallback() {

    }

    /**
     * Shared by every connection this scanner opens.
     */
    private BleBluetoothGattCallback gattCallback = new BleBluetoothGattCallback();

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        LogUtils.showCoutomMessage(TAG, "onBatchScanResults=" + results);
    }

    @Override
    public void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        LogUtils.showCoutomMessage(TAG, "onScanFailed=" + errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        LogUtils.showCoutomMessage(TAG, "onScanResult=" + result);

        // Every result calls connectGatt, including repeated results for the same device. With
        // autoConnect set to true, Android connects once the device becomes available.
        result.getDevice().connectGatt(MyApplication.getContext(), true, gattCallback);

    }

    /**
     * Forwards to the shared gatt callback, so the listener applies to all devices.
     */
    public void setListener(IBleState connectState) {
        gattCallback.setListener(connectState);
    }

    public void setUnbindListener(IBleUnindState unbindState) {
        gattCallback.setUnbindListener(unbindState);
    }
}
