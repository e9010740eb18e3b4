/*
 * Runs Bluetooth LE scanning for ropes as a process-wide singleton. scan builds a filter on
 * manufacturer id 697, narrowed to one address when a mac is given. It then fetches the LE scanner
 * lazily and hands results to the ScanResultCallback singleton. dealScan starts a scan only when
 * neither isScan nor isScanPrivate is set. stopScan ends a scan this class started and records
 * when. The two flags are the shared state: setIsScan(true) blocks new scans, and isScanPrivate
 * marks that startScan was reached, so stopScan knows to act.
 */
package com.cj.common.ropeble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.text.TextUtils;

import com.cj.base.log.LogUtils;
import com.cj.base.mananger.MyApplication;
import com.cj.base.viewmodel.SharedViewModel;
import com.cj.common.ropeble.BlePermissionsUtil;
import com.cj.common.ropeble.IOperBle;

import java.util.ArrayList;
import java.util.List;

public class RopeScan implements IScan {
    private BlePermissionsUtil permissionsUtil = new BlePermissionsUtil();
    private SharedViewModel applicationScopeViewModel = MyApplication.getInstance().getApplicationScopeViewModel();
    private final String TAG = "RopeInfoService";
    private ScanResultCallback scanCallback;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    /**
     * isScan is the public in-progress flag and is cleared only by setIsScan(false). isScanPrivate
     * is set only after dealScan reaches the startScan step, and stopScan acts only while it is
     * set.
     */
    private boolean isScan, isScanPrivate;
    private List<ScanFilter> scanFilterList = new ArrayList<>();
    private ScanFilter.Builder filter;
    private long lastScanTime;

    private RopeScan() {
        // Starts at 0 until the first stopScan records its time.
        lastScanTime = 0l;
        // This is null on a device without Bluetooth, which makes scan return at once and stopScan
        // do nothing.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the first IOperBle is passed on. Once scanCallback exists, later calls change nothing.
     */
    public void setOperBle(IOperBle operBle) {
        if (scanCallback == null) {
            scanCallback = ScanResultCallback.getInstance();
            scanCallback.setIOperBle(operBle);
        }
    }

    public static RopeScan getInstance() {
        return SingletonInstance.INSTANCE;
    }

    @Override
    public synchronized void scan(String mac, IOperBle operBle) {
        if (bluetoothAdapter == null) return;
        //mac地址不为空时，只扫描该地址的设备
        filter = new ScanFilter.Builder().setManufacturerData(697, new byte[0]);
        if (!TextUtils.isEmpty(mac)) {
            filter.setDeviceAddress(mac);
        }
        // The list is rebuilt on every call, so filters from earlier calls never pile up.
        scanFilterList.clear();
        scanFilterList.add(filter.build());
        // The scanner is fetched lazily and only while the adapter is enabled. While Bluetooth is
        // off it stays null, checkScanner fails and no scan starts until a later call finds
        // Bluetooth on.
        if (bluetoothLeScanner == null) {
            LogUtils.showCoutomMessage(TAG, "bluetoothLeScanner为null");
            LogUtils.showCoutomMessage("BluetoothLeScanner", "bluetoothLeScanner为null");
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
        }
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        // The same first-caller rule as setOperBle applies here.
        if (null == scanCallback) {
            scanCallback = ScanResultCallback.getInstance();
            scanCallback.setIOperBle(operBle);
        }

        com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "checkScanner=" + checkScanner());

        // The begin time is stored only when a scan is actually attempted.
        if (checkScanner()) {
            applicationScopeViewModel.setBeginScanTime(System.currentTimeMillis());
            dealScan(scanSettings);
        }
    }

    private void dealScan(ScanSettings scanSettings) {
        com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "调用startScan方法前1，isScan=" + isScan);
        // While isScan is true, every call is ignored. It goes back to false only through
        // setIsScan(false), as stopScan does.
        if (!isScan) {
            com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "调用startScan方法前2，isScanPrivate=" + isScanPrivate);
            if (!isScanPrivate) {
                com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "调用startScan方法,=" + scanCallback.hashCode());
                //ScanCallback返回成功和失败回调
                setIsScan(true, "dealScan");
                if (!isBluetoothAvailable()) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    //Android 12 及以上需要蓝牙扫描权限
                    if (permissionsUtil.haveBleAndroidVersion12Permission()) {
                        bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
                    }
                } else {
                    bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);
                }

                com.blankj.utilcode.util.LogUtils.iTag("BluetoothLeScanner", "--------------扫描----------");

                isScanPrivate = true;
            }
        }

    }

    @Override
    public void stopScan() {
        // Each guard returns quietly, so calling stopScan with nothing to stop does nothing.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) return;
        if (null == bluetoothLeScanner) return;
        if (scanCallback == null) return;
        if (!isScanPrivate) return;
        if (!isBluetoothAvailable()) return;
        // Every stop of a scan this class started is carried out, however soon after the last one.
        if (isScanPrivate) {
            com.blankj.utilcode.util.LogUtils.iTag("扫描和停止", "BluetoothLeScanner,stopScan");
            LogUtils.showCoutomMessage("BluetoothLeScanner", "--------------扫描停----------");
            LogUtils.showCoutomMessage(TAG, "------------BluetoothLeScanner,stopScan");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On Android 12 and later the stop call also needs the scan permission. Without
                // it, the flags below are still reset.
                if (permissionsUtil.haveBleAndroidVersion12Permission()) {
                    bluetoothLeScanner.stopScan(scanCallback);
                }
            } else {
                bluetoothLeScanner.stopScan(scanCallback);
            }
            // Records the time of this stop.
            lastScanTime = System.currentTimeMillis();
            setIsScan(false, "stopScan");
            isScanPrivate = false;
        }
    }

    /**
     * True only when the adapter exists and is enabled, the LE scanner has been fetched and a
     * callback is set.
     */
    private synchronized boolean checkScanner() {
        return !(bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothLeScanner == null) && scanCallback != null;
    }

    /**
     * Public, so other code can reset isScan. Either value also clears isScanPrivate, which makes
     * a following stopScan return early.
     */
    public void setIsScan(boolean isScan, String type) {
        LogUtils.showCoutomMessage("BluetoothLeScanner", "设置isScan=" + isScan + "...TYPE=" + type);
        this.isScan = isScan;
        this.isScanPrivate = false;
    }

    public boolean getIsScan() {
        return isScan;
    }

    private boolean isBluetoothAvailable() {
        // Requires the scanner and an adapter that is enabled and in STATE_ON.
        if (bluetoothLeScanner == null || bluetoothAdapter == null || !bluetoothAdapter.isEnabled() || bluetoothAdapter.getState() != BluetoothAdapter.STATE_ON) {
            return false;
        }
        return true;
    }

    /**
     * Holder class: the JVM creates INSTANCE once, on the first getInstance call, under
     * class-initialization locking.
     */
    private static class SingletonInstance {
        private static final RopeScan INSTANCE = new RopeScan();
    }
}
