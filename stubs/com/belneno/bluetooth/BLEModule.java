// Stand-in for the belneno BLE SDK's scanned-device record (vendor SDK, not served): the device that a
// scan found, with the name, service UUIDs, service data and manufacturer data of its scan record.
package com.belneno.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.os.ParcelUuid;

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
    private final ScanRecord record;
    private int rssi;

    public BLEModule(BluetoothDevice device, ScanRecord record, int rssi) {
        this.device = device;
        this.record = record;
        this.rssi = rssi;
    }

    /** The advertised name, else the device's. */
    public String getName() {
        String name = record != null ? record.getDeviceName() : null;
        return name != null ? name : device != null ? device.getName() : null;
    }

    public String getAddr() {
        return device != null ? device.getAddress() : null;
    }

    public BluetoothGattService getService(UUID uuid) {
        return gatt != null ? gatt.getService(uuid) : null;
    }

    /** Whether the scan record lists the service among its advertised service UUIDs. */
    public boolean containsDiscoverService(UUID uuid) {
        return record != null && record.getServiceUuids() != null
                && record.getServiceUuids().contains(new ParcelUuid(uuid));
    }

    /** The data advertised for a 16-bit service UUID, or null. */
    public byte[] getServiceData(int uuid) {
        return record != null ? record.getServiceData(new ParcelUuid(BLEManager.UUID(Integer.toHexString(uuid)))) : null;
    }

    /** The data of the first manufacturer-specific record (after its company id), or null. */
    public byte[] getManufacturerData() {
        return record != null && record.getManufacturerSpecificData().size() > 0
                ? record.getManufacturerSpecificData().valueAt(0) : null;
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
