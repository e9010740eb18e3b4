package com.telbelia.sdb;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the air between the phone and a Bluetooth LE device (a rope, dumbbells, a stepper), on Robolectric's
 * Bluetooth shadows: while in range and not linked, the device advertises to each scan that the app has running whose
 * filters match, on the main thread as the phone's Bluetooth stack delivers scan results; it accepts the app's
 * connectGatt on its address, offers its GATT service, hears each write and notification switch of the app, and
 * notifies. A link lost to distance reports as Android does; when the app's process ends, its links and scans end.
 * Each device is a subclass that says what it advertises, offers and answers.
 */
abstract class BlePeripheral {
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** How often a device advertises, and how long a connection takes to come up. */
    private static final long ADVERTISING_MS = 100;
    private static final long CONNECTING_MS = 150;
    /** The status that a link lost to distance reports (the supervision timeout). */
    private static final int LINK_LOST = 8;
    /** The status of a link that the phone's side ends (its Bluetooth turning off). */
    private static final int LINK_ENDED = 22;
    /** Bytes before the payload in a command or event frame. */
    static final int HEADER = 7;

    final String address;
    final Handler air = new Handler(Looper.getMainLooper());
    private final BluetoothGattService service;
    private final Set<UUID> notifying = new HashSet<>();
    private boolean inRange;
    /** The app's end of the link and its callback; null while not linked. */
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;

    private final Runnable advertise = new Runnable() {
        @Override
        public void run() {
            if (inRange && gatt == null) {
                advertiseOnce();
                air.postDelayed(this, ADVERTISING_MS);
            }
        }
    };

    BlePeripheral(String address, BluetoothGattService service) {
        this.address = address;
        this.service = service;
    }

    /** The advertising data that the device sends (its AD structures, as a scan record carries them). */
    abstract byte[] advertising();

    /** The app switched notifications of a characteristic on. */
    abstract void notifyOn(UUID characteristic);

    /** The app wrote these bytes to a characteristic. */
    abstract void written(UUID characteristic, byte[] value);

    /** The link is down; whatever the device was sending stops. */
    void linkDown() {
    }

    /** Hands the app the phone's word that a write went through: at once, as Robolectric's GATT does. */
    void acknowledge(Runnable callback) {
        callback.run();
    }

    /** The device comes into range: it advertises until the app connects. */
    void comeIntoRange() {
        inRange = true;
        shadowOf(adapter().getRemoteDevice(address)).setGattConnectionInterceptor(this::connecting);
        air.removeCallbacks(advertise);
        air.post(advertise);
    }

    /** The device goes out of range: a link drops as links lost to distance do, and the device advertises no more. */
    void goOutOfRange() {
        inRange = false;
        air.removeCallbacks(advertise);
        BluetoothGatt lost = gatt;
        BluetoothGattCallback callback = app;
        drop();
        if (lost != null) {
            callback.onConnectionStateChange(lost, LINK_LOST, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    /** The app's process ended: the phone closes its links and scans, and a device in range advertises again. */
    void processEnded() {
        drop();
        if (inRange) {
            air.removeCallbacks(advertise);
            air.post(advertise);
        }
    }

    /** The phone's Bluetooth turns off: the link drops, reported as the phone's end of it; the device advertises on. */
    void bluetoothOff() {
        BluetoothGatt lost = gatt;
        BluetoothGattCallback callback = app;
        processEnded();
        if (lost != null) {
            callback.onConnectionStateChange(lost, LINK_ENDED, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    boolean linked() {
        return gatt != null;
    }

    /** Notifies the app of a value of a characteristic, if the app switched its notifications on. */
    boolean notify(UUID characteristic, byte[] value) {
        if (gatt == null || !notifying.contains(characteristic)) {
            return false;
        }
        BluetoothGattCharacteristic c = service.getCharacteristic(characteristic);
        c.setValue(value);
        app.onCharacteristicChanged(gatt, c, value);
        return true;
    }

    static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** A characteristic with the client configuration descriptor that switches its notifications. */
    static BluetoothGattCharacteristic notifying(UUID uuid, int properties) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        c.setValue(new byte[0]);
        return c;
    }

    /** The service of a device that sends data and events (notify) and takes commands (write). */
    static BluetoothGattService service(UUID uuid, UUID data, UUID command, UUID event) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ;
        service.addCharacteristic(notifying(data, notify));
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        service.addCharacteristic(new BluetoothGattCharacteristic(command, write,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(notifying(event, notify));
        return service;
    }

    /**
     * The payload of a command frame, or null: 50 00 LL 00 LL, the CRC of the payload (low byte first) and LL bytes of
     * payload; or, for the few that the app sends bare, 50 00 LL and the payload.
     */
    static byte[] command(byte[] frame) {
        if (frame.length < 4 || (frame[0] & 0xFF) != 0x50) {
            return null;
        }
        int length = frame[2] & 0xFF;
        if (frame.length == HEADER + length && frame[3] == 0 && (frame[4] & 0xFF) == length) {
            int crc = crc(frame, HEADER, length);
            boolean whole = (frame[5] & 0xFF) == (crc & 0xFF) && (frame[6] & 0xFF) == crc >> 8;
            return whole ? Arrays.copyOfRange(frame, HEADER, frame.length) : null;
        }
        return Arrays.copyOfRange(frame, 3, frame.length);
    }

    /** CRC-16/CCITT-FALSE: polynomial 0x1021, start 0xFFFF, no reflection. */
    static int crc(byte[] bytes, int from, int length) {
        int crc = 0xFFFF;
        for (int i = from; i < from + length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    private void advertiseOnce() {
        BluetoothLeScanner scanner = adapter().isEnabled() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null) {
            return;
        }
        ScanResult result = new ScanResult(adapter().getRemoteDevice(address),
                ScanRecord.parseFromBytes(advertising()), -60, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scans = shadowOf(scanner);
        for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scans.getActiveScans())) {
            if (scan.scanCallback() != null && scans.getActiveScans().contains(scan) && matches(scan, result)) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** Advertising data of a connectable LE device: its flags, then a manufacturer's data under its id. */
    static byte[] advertising(int manufacturer, byte[] data) {
        byte[] record = new byte[3 + 4 + data.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06; // LE general discoverable, no BR/EDR
        record[3] = (byte) (3 + data.length);
        record[4] = (byte) 0xFF;
        record[5] = (byte) manufacturer; // the id little-endian
        record[6] = (byte) (manufacturer >> 8);
        System.arraycopy(data, 0, record, 7, data.length);
        return record;
    }

    private static boolean matches(ShadowBluetoothLeScanner.ScanParams scan, ScanResult result) {
        if (scan.scanFilters() == null || scan.scanFilters().isEmpty()) {
            return true;
        }
        for (ScanFilter filter : scan.scanFilters()) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    /** The app called connectGatt on this device: in range, the phone's Bluetooth on, the link comes up soon after. */
    private void connecting(BluetoothGatt connecting) {
        if (!inRange || gatt != null || !adapter().isEnabled()) {
            return;
        }
        gatt = connecting;
        app = shadowOf(connecting).getGattCallback();
        shadowOf(connecting).setGattCallback(new Link(app));
        shadowOf(connecting).addDiscoverableService(service);
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            if (c.getDescriptor(CCCD) != null) {
                shadowOf(connecting).allowCharacteristicNotification(c);
            }
        }
        air.removeCallbacks(advertise);
        air.postDelayed(() -> {
            if (gatt == connecting) {
                shadowOf(connecting).notifyConnection(address);
            }
        }, CONNECTING_MS);
    }

    private void drop() {
        gatt = null;
        app = null;
        notifying.clear();
        linkDown();
    }

    /** The device's side of the link: it hears what the app does over it and hands each callback on to the app. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (g != gatt) {
                return; // a link that is down already calls back no more
            }
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                drop();
                air.post(advertise);
            }
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            UUID characteristic = descriptor.getCharacteristic().getUuid();
            boolean on = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            acknowledge(() -> app.onDescriptorWrite(g, descriptor, status));
            if (g != gatt) {
                return;
            }
            if (!on) {
                notifying.remove(characteristic);
            } else if (notifying.add(characteristic)) {
                notifyOn(characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            acknowledge(() -> app.onCharacteristicWrite(g, characteristic, status));
            if (g == gatt) {
                written(characteristic.getUuid(), value);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value,
                                         int status) {
            app.onCharacteristicRead(g, characteristic, value, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            app.onMtuChanged(g, mtu, status);
        }
    }
}
