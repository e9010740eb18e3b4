// Stand-in for the belneno BLE SDK's scanned-device record (vendor SDK, not served). The stand-in
// manager discovers nothing, so no record is ever filled from a scan.
package com.belneno.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BLEModule {

    public static final UUID SERVICE_UUID = BLEManager.UUID("180a");
    public static final UUID[] INFO_UUIDS = {};

    public BluetoothDevice device;
    public BluetoothGatt gatt;
    public BluetoothGattService service;
    public boolean infoRequested;
    public BLEObject.Command.Handler infoHandler;

    private final Map<String, Object> data = new HashMap<>();
    private int rssi;

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getAddr() {
        return device != null ? device.getAddress() : null;
    }

    public BluetoothGattService getService(UUID uuid) {
        return gatt != null ? gatt.getService(uuid) : null;
    }

    public boolean containsDiscoverService(UUID uuid) {
        return false;
    }

    public byte[] getServiceData(int uuid) {
        return null;
    }

    public byte[] getManufacturerData() {
        return null;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }

    public int getSerial() {
        return 0;
    }

    public int getRssi() {
        return rssi;
    }

    /** Stores the reading; the stand-in keeps no levels, so the level never changes. */
    public boolean updateRssi(int rssi) {
        this.rssi = rssi;
        return false;
    }

    public int getRssiLevel() {
        return 0;
    }
}
