// Stand-in for the belneno BLE SDK's scan manager (vendor SDK, not served): one manager per device
// class; it scans through Android's LE scanner and hands each belneno device it finds, once until its
// list is cleared, to the delegate.
package com.belneno.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BLEManager<T extends BLEObject> {

    public static BluetoothAdapter adapter;
    public static final Map<Class<?>, BLEManager> managers = new HashMap<>();

    public Context context;
    public final List<T> devices = new ArrayList<>();
    private Delegate<?> delegate;
    private ScanCallback scan;

    /** A 16-bit Bluetooth SIG number in hex ("2902") on the base UUID; "" gives the base UUID. */
    public static UUID UUID(String shortUuid) {
        long value = shortUuid.isEmpty() ? 0 : Long.parseLong(shortUuid, 16);
        return new UUID(value << 32 | 0x1000L, 0x800000805f9b34fbL);
    }

    public static <T extends BLEObject> BLEManager<T> manager(Context context, Class<? extends T> clazz) {
        return getManager(context, clazz, BLEManager.class);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BLEObject, M extends BLEManager> M getManager(Context context, Class<? extends T> clazz, Class<M> managerClass) {
        BLEManager manager = managers.get(clazz);
        if (manager == null) {
            try {
                manager = managerClass.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            manager.context = context;
            managers.put(clazz, manager);
        }
        return (M) manager;
    }

    public void setDelegate(Delegate<?> delegate) {
        this.delegate = delegate;
    }

    public Delegate<?> getDelegate() {
        return delegate;
    }

    /** Starts a scan anew (a running one stops); nothing without an adapter that is on. */
    public void startScan() {
        stopScan();
        adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            return;
        }
        scan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                discovered(result);
            }
        };
        scanner.startScan(scan);
    }

    public void stopScan() {
        BluetoothLeScanner scanner = scanner();
        if (scan != null && scanner != null) {
            scanner.stopScan(scan);
        }
        scan = null;
    }

    private static BluetoothLeScanner scanner() {
        return adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
    }

    /** A device found: known ones only update their signal; a new belneno device joins the list and is told. */
    @SuppressWarnings("unchecked")
    private void discovered(ScanResult result) {
        for (T known : devices) {
            if (known.getModule().getAddr().equals(result.getDevice().getAddress())) {
                known.getModule().updateRssi(result.getRssi());
                return;
            }
        }
        BLEDevice device = BLEDevice.module(new BLEModule(result.getDevice(), result.getScanRecord(), result.getRssi()));
        if (device == null) {
            return;
        }
        device.manager = new WeakReference<>(this);
        devices.add((T) device);
        if (delegate != null) {
            ((Delegate<T>) delegate).didDiscoverDevice(this, (T) device);
        }
    }

    public void destroy() {
        stopScan();
        devices.clear();
        managers.values().remove(this);
    }

    public abstract static class Delegate<T extends BLEObject> {

        public void didManagerState(BLEManager<?> manager, int state) {
        }

        public void didDiscoverDevice(BLEManager<?> manager, T device) {
        }

        public void didNearestDevice(BLEManager<?> manager, T device, int rssi) {
        }

        public void didRemoveDevice(BLEManager<?> manager, T device, int option) {
        }

        public void didDeviceRssi(BLEManager<?> manager, T device, int rssi) {
        }

        public void didDeviceRssiLevel(BLEManager<?> manager, T device, int level) {
        }
    }
}
