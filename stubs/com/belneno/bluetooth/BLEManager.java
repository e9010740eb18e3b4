// Stand-in for the belneno BLE SDK's scan manager (vendor SDK, not served): one manager per device
// class; scanning finds no device, so no delegate callback is ever made.
package com.belneno.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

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

    public void startScan() {
    }

    public void stopScan() {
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
