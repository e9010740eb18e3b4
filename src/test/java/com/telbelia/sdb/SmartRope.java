package com.telbelia.sdb;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stands in for the adult smart rope (product 02b90201), a device outside the program, as the app's code talks to it
 * (../shared/devices.md, "Smart rope"): it advertises under manufacturer id 0x02B9, offers the rope service with its
 * data (notify), command (write) and event (notify) characteristics, tells its version, battery and clock in an e5
 * event once the app switched the event notifications on, and answers each command that the app writes. It counts
 * the jumps it is given at a steady 120 a minute, a live packet each second and a stop packet after the last jump,
 * and keeps the sessions jumped away from the phone until the app claims them. Counts, times and calories are worked
 * out from the jumps, the cadence and the weight that the app sets. For an update it restarts in its bootloader.
 */
final class SmartRope extends BlePeripheral {
    static final UUID SERVICE = UUID.fromString("D241FB50-798D-467C-BDA3-FB606A0741A0");
    static final UUID DATA = UUID.fromString("D241FB61-798D-467C-BDA3-FB606A0741A0");
    static final UUID COMMAND = UUID.fromString("D241FB62-798D-467C-BDA3-FB606A0741A0");
    static final UUID EVENT = UUID.fromString("D241FB63-798D-467C-BDA3-FB606A0741A0");
    /** Nordic's legacy DFU service of the rope's bootloader, with its control point and packet characteristics. */
    private static final UUID DFU_SERVICE = UUID.fromString("00001530-1212-EFDE-1523-785FEABCD123");
    private static final UUID DFU_CONTROL_POINT = UUID.fromString("00001531-1212-EFDE-1523-785FEABCD123");
    private static final UUID DFU_PACKET = UUID.fromString("00001532-1212-EFDE-1523-785FEABCD123");
    /** Jumps a minute, and the energy they take (MET of rope jumping at that pace). */
    private static final int CADENCE = 120;
    private static final double MET = 11.8;
    /** Bytes of a notification: the default ATT MTU of 23 less the 3-byte header. */
    private static final int FRAME = 20;
    /** How long a packet takes to reach the phone. */
    private static final long LATENCY_MS = 20;
    /** Status bytes of a data packet: a stop, a trip, a jump; and the status of a stored free-jumping session. */
    private static final int STOP = 0;
    private static final int TRIP = 1;
    private static final int JUMP = 7;
    private static final int STORED = 4;
    /** Its firmware version and battery level, as the e5 event tells them. */
    private final byte[] version = {1, 0, 3};
    private static final int BATTERY = 86;

    /** Tenths of a kilogram, as the app sets it; 60 kg until it does. */
    private int weight = 600;
    /** The rope's clock less the phone's, in seconds, from the last time the app set it. */
    private long clockOffset;
    private final List<byte[]> stored = new ArrayList<>();
    /** Jumps of the session under way, and those already told in a packet. */
    private int jumps;
    private int told;

    SmartRope(String address) {
        super(address, service(SERVICE, DATA, COMMAND, EVENT));
    }

    @Override
    byte[] advertising() {
        // subtype 8 in the high nibble of byte 0 (9: a rope waiting for an update), then product 02b90201 reversed
        return advertising(0x02B9, new byte[]{(byte) 0x80, 0x00, 0x01, 0x02, (byte) 0xB9, 0x02});
    }

    @Override
    void notifyOn(UUID characteristic) {
        if (characteristic.equals(EVENT)) {
            long now = clock();
            event(0xE5, 0, version[0], version[1], version[2], (int) now, (int) (now >> 8), (int) (now >> 16),
                    (int) (now >> 24), BATTERY, 0);
        }
    }

    @Override
    void linkDown() {
        air.removeCallbacksAndMessages(this);
    }

    @Override
    void written(UUID characteristic, byte[] frame) {
        byte[] command = command(frame);
        if (!characteristic.equals(COMMAND) || command == null || command.length == 0) {
            return;
        }
        int type = command[0] & 0xFF;
        switch (type) {
            case 0xA3: // clear: the stored sessions and the counts start over
                stored.clear();
                jumps = 0;
                told = 0;
                event(type, 0);
                break;
            case 0xF8: // the clock, with 01 (no update) or 00 (update) first when the app answers the version
                int at = command.length >= 7 ? 3 : 2;
                if (command.length >= at + 4) {
                    clockOffset = u32(command, at) - System.currentTimeMillis() / 1000;
                }
                event(type, 0);
                if (at == 3 && command[2] == 0) { // the update: the rope restarts in its bootloader
                    air.postAtTime(this::restartForUpdate, this, SystemClock.uptimeMillis() + LATENCY_MS);
                }
                break;
            case 0xFE: // how many sessions are stored
                event(type, 0, 2, stored.size(), stored.size() >> 8);
                break;
            case 0xF6: // claim: the stored sessions, one data packet each
                event(type, 0);
                for (byte[] session : stored) {
                    packet(DATA, session);
                }
                break;
            case 0xF7: // the user's weight in tenths of a kilogram
                if (command.length >= 4) {
                    weight = (command[2] & 0xFF) | (command[3] & 0xFF) << 8;
                }
                event(type, 0);
                break;
            case 0xF2: // start: a new session
                jumps = 0;
                told = 0;
                event(type, 0);
                break;
            case 0xF3: // stop: the session's count
                event(type, 0, 2, jumps, jumps >> 8);
                break;
            case 0xF9: // battery
                event(type, 0, BATTERY);
                break;
            default: // find (fa, the rope vibrates), pause and sync (f4)
                event(type, 0);
                break;
        }
    }

    /** The rope drops the link and its bootloader comes up at the next address, until the update resets it. */
    private void restartForUpdate() {
        goOutOfRange();
        long next = Long.parseLong(address.replace(":", ""), 16) + 1;
        new Bootloader(String.format("%012X", next).replaceAll("(..)(?!$)", "$1:")).comeIntoRange();
    }

    /**
     * The person jumps n times at the rope's cadence: a live packet each second with the jumps since the last, then,
     * a second after the last jump, the stop packet. Returns how long that takes, in ms. If the rope trips after the
     * first trip jumps (trip < n), the packet with the jumps that follow the trip goes as a trip packet.
     */
    long jump(int n, int trip) {
        int start = jumps;
        long begun = clock();
        long last = 0;
        int sent = 0;
        for (int jump = 1; jump <= n; jump++) {
            long at = jump * 60_000L / CADENCE;
            if (jump == n || at % 1000 == 0) {
                int count = start + jump;
                long second = begun + (at + 999) / 1000;
                int status = sent <= trip && trip < jump ? TRIP : JUMP;
                sent = jump;
                air.postAtTime(() -> live(status, count, second), this, SystemClock.uptimeMillis() + at);
                last = at;
            }
        }
        long stop = last + 1000;
        long second = begun + (stop + 999) / 1000;
        air.postAtTime(() -> live(STOP, told, second), this, SystemClock.uptimeMillis() + stop);
        return stop;
    }

    /** Sessions jumped away from the phone: the k-th of n counts 10 k jumps and ended n - k + 1 minutes ago. */
    void jumpedAway(int n) {
        for (int k = 1; k <= n; k++) {
            int count = 10 * k;
            int seconds = count * 60 / CADENCE;
            long end = clock() - 60L * (n - k + 1);
            stored.add(stored(count, seconds, end - seconds, end));
        }
    }

    /** A live packet: the jumps and calories since the last packet, a second ago, stamped with the rope's second. */
    private void live(int status, int count, long second) {
        jumps = Math.max(jumps, count);
        int fresh = count - told;
        int calories = calories(count) - calories(told);
        told = count;
        int pace = status == STOP ? 0 : CADENCE;
        ByteArrayOutputStream p = payload(status);
        le(p, fresh, 2);
        le(p, second, 4);
        p.write(0); // average heart rate: the adult rope has no sensor
        le(p, pace, 2); // average and live speed: jumps a minute
        le(p, calories, 2);
        p.write(1); // seconds since the last packet
        le(p, pace, 2);
        p.write(0); // heart rate
        packet(DATA, length(p));
    }

    /** A stored session of a free jump: one uninterrupted run of count jumps. */
    private byte[] stored(int count, int seconds, long begin, long end) {
        ByteArrayOutputStream p = payload(STORED);
        le(p, count, 2);
        le(p, end, 4);
        p.write(0);
        le(p, count * 60 / Math.max(1, seconds), 2); // average speed, jumps a minute
        le(p, calories(count), 2);
        p.write(0); // interruptions
        le(p, seconds, 2);
        le(p, begin, 4);
        le(p, 0, 3);
        le(p, count, 2); // the runs between interruptions
        return length(p);
    }

    /** Calories of a count of jumps at the rope's cadence and the user's weight, in tenths of a kilocalorie. */
    private int calories(int count) {
        double minutes = (double) count / CADENCE;
        return (int) Math.round(0.0175 * MET * weight / 10.0 * minutes * 10);
    }

    private long clock() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    /** An event: its type, then its bytes. */
    private void event(int type, int... bytes) {
        byte[] payload = new byte[1 + bytes.length];
        payload[0] = (byte) type;
        for (int i = 0; i < bytes.length; i++) {
            payload[i + 1] = (byte) bytes[i];
        }
        packet(EVENT, payload);
    }

    /** A data packet's payload so far: two blank bytes, its length (set at the end) and its status. */
    private static ByteArrayOutputStream payload(int status) {
        ByteArrayOutputStream p = new ByteArrayOutputStream();
        p.write(new byte[3], 0, 3);
        p.write(status);
        return p;
    }

    private static byte[] length(ByteArrayOutputStream p) {
        byte[] payload = p.toByteArray();
        payload[2] = (byte) (payload.length - 3);
        return payload;
    }

    /**
     * Sends a packet in frames of at most FRAME bytes: byte 1 is the frame count less one (high nibble) and the frame's
     * index, bytes 5 and 6 the CRC of the whole payload (low byte first), then the frame's share of the payload. A
     * data packet goes in two frames at least, as the app completes one on a later frame.
     */
    private void packet(UUID characteristic, byte[] payload) {
        air.postAtTime(() -> frames(characteristic, payload), this, SystemClock.uptimeMillis() + LATENCY_MS);
    }

    private void frames(UUID characteristic, byte[] payload) {
        int share = FRAME - HEADER;
        int frames = Math.max(characteristic.equals(DATA) ? 2 : 1, (payload.length + share - 1) / share);
        share = (payload.length + frames - 1) / frames;
        int crc = crc(payload, 0, payload.length);
        for (int i = 0; i < frames; i++) {
            int from = Math.min(payload.length, i * share);
            int to = Math.min(payload.length, from + share);
            byte[] frame = new byte[HEADER + Math.max(1, to - from)];
            frame[1] = (byte) ((frames - 1) << 4 | i);
            frame[5] = (byte) crc;
            frame[6] = (byte) (crc >> 8);
            System.arraycopy(payload, from, frame, HEADER, to - from);
            notify(characteristic, frame);
        }
    }

    /**
     * The rope's bootloader, as Nordic's legacy DFU bootloader answers the app's DFU library: it advertises as a rope
     * waiting for an update and offers the DFU service, whose control point takes the steps (start, receive the image,
     * validate, activate and reset) and notifies the outcome of each, and whose packet characteristic takes the image
     * sizes after the start and then the image. After the reset the rope is back at its own address and runs the
     * image: a rope's image begins with the version that it tells.
     */
    private final class Bootloader extends BlePeripheral {
        private static final int START = 1;
        private static final int RECEIVE = 3;
        private static final int VALIDATE = 4;
        private static final int ACTIVATE_AND_RESET = 5;
        /** The image's size once the start has told it, and its bytes so far. */
        private long size = -1;
        private final ByteArrayOutputStream image = new ByteArrayOutputStream();

        Bootloader(String address) {
            super(address, dfuService());
        }

        @Override
        byte[] advertising() {
            return advertising(0x02B9, new byte[]{(byte) 0x90, 0x00, 0x01, 0x02, (byte) 0xB9, 0x02});
        }

        @Override
        void notifyOn(UUID characteristic) {
        }

        /** The DFU library waits for the word that its write went through, which comes a moment later on a phone. */
        @Override
        void acknowledge(Runnable callback) {
            air.post(callback);
        }

        @Override
        void written(UUID characteristic, byte[] value) {
            if (characteristic.equals(DFU_PACKET)) {
                if (size < 0) { // the sizes of the soft device, the bootloader and the application
                    size = u32(value, 0) + u32(value, 4) + u32(value, 8);
                    answer(START);
                } else {
                    image.write(value, 0, value.length);
                    if (image.size() == size) {
                        answer(RECEIVE);
                    }
                }
            } else if (value[0] == VALIDATE) {
                answer(VALIDATE);
            } else if (value[0] == ACTIVATE_AND_RESET) {
                air.postAtTime(() -> {
                    goOutOfRange();
                    System.arraycopy(image.toByteArray(), 0, version, 0, version.length);
                    SmartRope.this.comeIntoRange();
                }, this, SystemClock.uptimeMillis() + LATENCY_MS);
            }
        }

        /** A response to an op code: 10, the op code, 01 (success). */
        private void answer(int opCode) {
            air.postAtTime(() -> notify(DFU_CONTROL_POINT, new byte[]{0x10, (byte) opCode, 1}), this,
                    SystemClock.uptimeMillis() + LATENCY_MS);
        }
    }

    private static BluetoothGattService dfuService() {
        BluetoothGattService service = new BluetoothGattService(DFU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(notifying(DFU_CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        service.addCharacteristic(new BluetoothGattCharacteristic(DFU_PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }

    private static long u32(byte[] b, int at) {
        return (b[at] & 0xFFL) | (b[at + 1] & 0xFFL) << 8 | (b[at + 2] & 0xFFL) << 16 | (b[at + 3] & 0xFFL) << 24;
    }

    private static void le(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >> (8 * i)));
        }
    }
}
