package com.telbelia.sdb;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stands in for the stepper (PRO-TBJ02, model 13), a device outside the program, as the app's code talks to it
 * (../shared/devices.md, "Stepper"): it advertises its name, the blank service UUID and, for service 0xF100, its id
 * with type 5 (a stepper) and a check byte; it offers the blank service with one write-and-notify characteristic, and
 * answers every frame that the app writes (02 payload check 03) with a frame of its own: a status (42), or, to a blank
 * frame while running, the session's stats (43). The start control (44 02) begins a session and the stop control
 * (44 04) ends it (ready for a person again): either way the count starts anew. A person treads the steps it is given
 * at a steady 120 a minute; it runs as the person starts, its time stops a step's time after the last step, and its
 * speed, which it measures over the last steps, falls to 0 STOP_MS after that. Time, distance, calories,
 * power and speed are worked out from the steps, the pace and the weight that the app sends with the user's info.
 */
final class Stepper extends BlePeripheral {
    /** Every UUID of the stepper is the blank one on the Bluetooth base UUID. */
    static final UUID BLANK = UUID.fromString("00000000-0000-1000-8000-00805f9b34fb");
    /** Steps a minute, metres a step, and the energy they take (MET of stepping at that pace). */
    private static final int CADENCE = 120;
    private static final double STRIDE = 0.4;
    private static final double MET = 6.0;
    /** Metres that a step lifts the person. */
    private static final double RISE = 0.15;
    private static final long STEP_MS = 60_000 / CADENCE;
    /** How long after the person stopped its speed reads 0. */
    private static final long STOP_MS = 1500;
    /** How long an answer takes to reach the phone. */
    private static final long LATENCY_MS = 20;
    /** States of the status frame: ready for a person, running. */
    private static final int NORMAL = 0;
    private static final int RUNNING = 2;

    private final String name;
    private int state = NORMAL;
    /** Kilograms, as the app sends them; 70 until it does. */
    private int weight = 70;
    private int steps;
    /** Time trodden before the run under way, and when that run began (0: the person stands still). */
    private long trodden;
    private long since;
    /** Until when its speed reads the person's pace. */
    private long moving;

    Stepper(String name, String address) {
        super(address, service());
        this.name = name;
    }

    private static BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(BLANK, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(notifying(BLANK, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        return service;
    }

    @Override
    byte[] advertising() {
        // its id (type 5 in the high nibble first), three bytes of serial and a byte that makes the eight XOR to 0
        byte[] id = {0x50, 0x00, 0x00, 0x01, 0, 0, 0, 0};
        for (int i = 0; i < 3; i++) {
            id[4 + i] = (byte) Integer.parseInt(address.substring(9 + 3 * i, 11 + 3 * i), 16);
        }
        for (int i = 0; i < 7; i++) {
            id[7] ^= id[i];
        }
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(new byte[]{2, 0x01, 0x06, 3, 0x03, 0, 0, (byte) (3 + id.length), 0x16, 0x00, (byte) 0xF1}, 0, 11);
        ad.write(id, 0, id.length);
        ad.write(1 + label.length);
        ad.write(0x09);
        ad.write(label, 0, label.length);
        return ad.toByteArray();
    }

    @Override
    void notifyOn(UUID characteristic) {
    }

    @Override
    void written(UUID characteristic, byte[] frame) {
        if (frame.length < 3 || frame[0] != 0x02 || frame[frame.length - 1] != 0x03) {
            return;
        }
        if (frame.length >= 11 && frame[1] == 0x44) {
            weight = frame[7] & 0xFF; // 44 0A, the user's id (4 bytes), weight, height, age, gender
        } else if (frame.length > 3 && frame[1] == 0x44 && (frame[2] == 0x02 || frame[2] == 0x04)) {
            state = frame[2] == 0x04 ? NORMAL : state;
            steps = 0;
            trodden = 0;
            since = since != 0 ? SystemClock.uptimeMillis() : 0;
        }
        byte[] answer = frame.length == 3 && state == RUNNING ? stats() : status();
        air.postDelayed(() -> notify(BLANK, answer), LATENCY_MS);
    }

    /** The person treads n steps at the stepper's pace. Returns how long that takes, in ms, with the speed's fall. */
    long tread(int n) {
        air.post(() -> {
            state = RUNNING;
            since = SystemClock.uptimeMillis();
            moving = since + (n + 1) * STEP_MS + STOP_MS;
        });
        for (int k = 1; k <= n; k++) {
            air.postDelayed(() -> steps++, k * STEP_MS);
        }
        air.postDelayed(() -> {
            trodden += SystemClock.uptimeMillis() - since;
            since = 0;
        }, (n + 1) * STEP_MS);
        return (n + 1) * STEP_MS + STOP_MS + 2000;
    }

    /** The status: its state and, while running, speed (0.01 km/h), level, cadence, heart rate, power (0.1 W), incline. */
    private byte[] status() {
        ByteArrayOutputStream f = frame(0x42, state);
        if (state == RUNNING) {
            boolean moving = SystemClock.uptimeMillis() < this.moving;
            le(f, moving ? Math.round(CADENCE * STRIDE * 60 / 1000 * 100) : 0);
            f.write(0);
            le(f, moving ? CADENCE : 0);
            f.write(0);
            le(f, moving ? (int) Math.round(weight * 9.81 * RISE * CADENCE / 60 * 10) : 0);
            f.write(0);
        }
        return end(f);
    }

    /** The stats: seconds trodden, metres, calories (0.1 kcal) and steps. */
    private byte[] stats() {
        long ms = trodden + (since != 0 ? SystemClock.uptimeMillis() - since : 0);
        ByteArrayOutputStream f = frame(0x43, 1);
        le(f, ms / 1000);
        le(f, Math.round(steps * STRIDE));
        le(f, Math.round(MET * weight * steps / CADENCE / 60.0 * 10));
        le(f, steps);
        return end(f);
    }

    private static ByteArrayOutputStream frame(int command, int first) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x02);
        f.write(command);
        f.write(first);
        return f;
    }

    /** The check byte that makes all but the first byte XOR to 0, then 03. */
    private static byte[] end(ByteArrayOutputStream f) {
        byte[] body = f.toByteArray();
        int check = 0;
        for (int i = 1; i < body.length; i++) {
            check ^= body[i];
        }
        f.write(check);
        f.write(0x03);
        return f.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, long value) {
        out.write((int) value);
        out.write((int) (value >> 8));
    }
}
