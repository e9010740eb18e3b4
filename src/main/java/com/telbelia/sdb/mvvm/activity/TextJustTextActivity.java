/*
 * Starts a Bluetooth LE scan filtered by manufacturer data as soon as the screen is created, and
 * shows the address of the latest matching device. A click handler connects to that stored address
 * over GATT with the LE transport. The scan callback writes macAddress, connect reads it, and
 * doBleFail clears it. If a connection fails or ends up not connected, the GATT handle is closed
 * and scanning restarts. onDestroy stops the scan only while the adapter is still enabled.
 */
package com.telbelia.sdb.mvvm.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telbelia.sdb.R;

import java.util.ArrayList;
import java.util.List;

public class TextJustTextActivity extends AppCompatActivity {

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private String macAddress;
    private TextView macDevice;
    private ScanCallback scanCallback;
    /**
     * Cleared and refilled on every scan() call, so restarts from doBleFail keep exactly one
     * filter instead of piling them up.
     */
    private List<ScanFilter> scanFilterList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_to_delete);

        macDevice = findViewById(R.id.macDevice);
        scan();
    }

    /**
     * The scanner is fetched once, and only when an adapter exists and is enabled. With Bluetooth
     * off, no scanner is obtained, so no scan starts and the text view never updates.
     */
    private void scan() {
        /* 初始化蓝牙连接进行搜索 */
        /* 获取系统蓝牙适配器 */
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        /* 设置扫描过滤器 */
        ScanFilter.Builder builder = new ScanFilter.Builder()
                .setManufacturerData(0x02b9, new byte[]{});
        scanFilterList.clear();
        scanFilterList.add(builder.build());
        /* 开启蓝牙扫描器 */
        if (bluetoothLeScanner == null && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        ScanSettings build = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .build();
        // The same callback instance is reused across rescans so that onDestroy's stopScan refers
        // to the one that was registered.
        if (scanCallback == null) {
            scanCallback = new ScanCallback();
        }
        /* 开启扫描（蓝牙未开启时没有扫描器） */
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.startScan(scanFilterList, build, scanCallback);
        }
    }

    /**
     * The View parameter matches the usual click-handler signature. It does nothing until a scan
     * result has stored an address, or after a failure has cleared it.
     */
    public void connect(View view) {
        if (macAddress == null || macAddress.isEmpty()) {
            return;
        }
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(macAddress);

        remoteDevice.connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // A successful connection needs no further action here. A successful status with
                // any state other than connected, or any failing status, closes the handle and
                // falls back to scanning.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    if (newState != BluetoothProfile.STATE_CONNECTED) {
                        gatt.close();
                        doBleFail();
                    }
                } else {
                    gatt.close();
                    doBleFail();
                }
            }
        }, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * The empty address turns connect() into a no-op until the next scan result sets it again.
     */
    private void doBleFail() {
        macAddress = "";
        scan();

    }

    @Override
    protected void onDestroy() {
        if (bluetoothLeScanner != null && scanCallback != null
                && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
        super.onDestroy();
    }

    /**
     * Shares its simple name with the platform class, so the superclass must be written fully
     * qualified. Each result overwrites macAddress, so the most recently reported device is the
     * one connect() targets.
     */
    private class ScanCallback extends android.bluetooth.le.ScanCallback {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            macAddress = result.getDevice().getAddress();
            macDevice.setText("mac:"+result.getDevice().getAddress());
        }
    }
}
