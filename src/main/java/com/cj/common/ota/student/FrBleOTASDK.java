package com.cj.common.ota.student;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.freqchip.ota.FRBleCallBack;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 学生款跳绳固件升级: connects to the rope and reports through FRBleCallBack on the main thread.
 * The rope's OTA service and transfer belong to the Freqchip SDK, which is not served, so no OTA
 * service is found after discovery and onBleOtaUUIDError is reported.
 */
public class FrBleOTASDK {

    private final FRBleCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;

    public FrBleOTASDK(Context context, BluetoothDevice device, FRBleCallBack callBack) {
        this.callBack = callBack;
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public void FrBleOTAUpate(String filePath) throws FileNotFoundException {
        if (!new File(filePath).isFile()) {
            throw new FileNotFoundException(filePath);
        }
        uuidError();
    }

    private void uuidError() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        handler.post(callBack::onBleOtaUUIDError);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                handler.post(callBack::onBleOtaConnect);
                gatt.discoverServices();
            } else {
                gatt.close();
                FrBleOTASDK.this.gatt = null;
                handler.post(callBack::onBleOtaDisConnect);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            uuidError();
        }
    };
}
