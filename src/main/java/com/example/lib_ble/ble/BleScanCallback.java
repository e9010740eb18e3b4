package com.example.lib_ble.ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.example.lib_ble.IBleState;
import com.example.lib_ble.IBleUnindState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleScanCallback extends ScanCallback {
    private final String TAG = "ble";

    public BleScanCallback() {

    }

    /**
     * Shared by every connection this scanner opens.
     */
    private BleBluetoothGattCallback gattCallback = new BleBluetoothGattCallback();

    /**
     * Addresses of devices for which connectGatt has already been called.
     */
    private final Set<String> connectedAddresses = new HashSet<>();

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

        // connectGatt is called only once per device per scan; repeated results for the same
        // device are skipped. With autoConnect set to true, Android connects once the device becomes available.
        synchronized (connectedAddresses) {
            if (!connectedAddresses.add(result.getDevice().getAddress())) {
                return;
            }
        }
        result.getDevice().connectGatt(MyApplication.getContext(), true, gattCallback);

    }

    /**
     * Forgets the devices connected so far, so a new scan may connect them again (their GATT
     * clients may have been closed since).
     */
    public void clearConnectedAddresses() {
        synchronized (connectedAddresses) {
            connectedAddresses.clear();
        }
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
