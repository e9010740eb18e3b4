package com.telbelia.sdb;

import android.os.SystemClock;

import java.util.UUID;

/**
 * Stands in for one smart dumbbell of a pair (product 02b90101), a device outside the program, as the app's code talks
 * to it (../shared/devices.md, "Smart dumbbells"): it advertises under manufacturer id 0x02B9, offers service fb4d with
 * its data (fb4f) and event (fb4c) notifications and its command characteristic (fb4e), tells its version, battery and
 * weight in an e5 event once the app switched the event notifications on, and answers the commands that the app
 * writes: on its rack it turns its dial to the weight that the app sets (an f2 reply, then an e1 event), it tells
 * whether it stands on its rack (f6), and its screen shows the next rep (fc) or nothing (fb). Lifted, it sends a sample
 * of its motion sensor in a data frame 20 times a second: the acceleration in mg and the rotation in degrees a second
 * on its three axes; a rep curls it from hanging up to 120 degrees and down again in a second.
 */
final class SmartDumbbell extends BlePeripheral {
    static final UUID SERVICE = UUID.fromString("0000fb4d-0000-1000-8000-00805f9b34fb");
    static final UUID DATA = UUID.fromString("0000fb4f-0000-1000-8000-00805f9b34fb");
    static final UUID COMMAND = UUID.fromString("0000fb4e-0000-1000-8000-00805f9b34fb");
    static final UUID EVENT = UUID.fromString("0000fb4c-0000-1000-8000-00805f9b34fb");
    private static final int[] VERSION = {1, 0, 2};
    private static final int BATTERY = 90;
    /** How often it samples while lifted, how long a rep takes, how far it curls, and gravity, in mg. */
    private static final long SAMPLE_MS = 50;
    private static final long REP_MS = 1000;
    private static final double CURL = 120;
    private static final int G = 1000;
    /** How long the dial takes to turn. */
    private static final long DIAL_MS = 300;
    private static final long LATENCY_MS = 20;

    /** Tenths of a kilogram; 5 kg as it comes. */
    private int weight = 50;
    private boolean lifted;
    /** Numbers its messages (bytes 5 and 6 of a frame), from a start of its own. */
    private int message;

    SmartDumbbell(String address) {
        super(address, service(SERVICE, DATA, COMMAND, EVENT));
        message = address.hashCode();
    }

    @Override
    byte[] advertising() {
        // subtype 8 in the high nibble of byte 0, not in update mode, then product 02b90101 reversed
        return advertising(0x02B9, new byte[]{(byte) 0x80, 0x00, 0x01, 0x01, (byte) 0xB9, 0x02});
    }

    @Override
    void notifyOn(UUID characteristic) {
        if (characteristic.equals(EVENT)) {
            event(0xE5, 0, VERSION[0], VERSION[1], VERSION[2], BATTERY, weight, weight >> 8);
        }
    }

    @Override
    void linkDown() {
        air.removeCallbacksAndMessages(this);
        lifted = false;
    }

    @Override
    void written(UUID characteristic, byte[] frame) {
        byte[] command = command(frame);
        if (!characteristic.equals(COMMAND) || command == null || command.length == 0) {
            return;
        }
        int type = command[0] & 0xFF;
        switch (type) {
            case 0xF2: // set the weight, tenths of a kilogram: the dial turns only on the rack
                if (lifted || command.length < 4) {
                    event(type, 1, 0, 1);
                    break;
                }
                event(type, 0, 0, 0);
                dial((command[2] & 0xFF) | (command[3] & 0xFF) << 8, DIAL_MS);
                break;
            case 0xF6: // on the rack?
                event(type, 0, 0, lifted ? 0 : 1);
                break;
            case 0xFC: // its screen shows the next rep
            case 0xFB: // its screen clears
                event(type, 0);
                break;
            default: // reset (f7), update (f5) and form (f8) are not this stand-in's part
                break;
        }
    }

    /** The dial turns to this weight (tenths of a kilogram); the app hears it in an e1 event. */
    void dial(int tenths, long after) {
        air.postAtTime(() -> {
            weight = tenths;
            event(0xE1, 0, weight, weight >> 8);
        }, this, SystemClock.uptimeMillis() + after);
    }

    /** The person takes it off its rack, curls it n times and puts it back. Returns how long that takes, in ms. */
    long lift(int n) {
        lifted = true;
        long samples = n * REP_MS / SAMPLE_MS;
        for (long i = 0; i <= samples; i++) {
            double phase = 2 * Math.PI * i * SAMPLE_MS / REP_MS;
            double angle = Math.toRadians(CURL * (1 - Math.cos(phase)) / 2);
            double rate = CURL * Math.PI * 1000 / REP_MS * Math.sin(phase) / 2;
            air.postAtTime(() -> sample(angle, rate), this, SystemClock.uptimeMillis() + i * SAMPLE_MS);
        }
        long done = (samples + 1) * SAMPLE_MS;
        air.postAtTime(() -> lifted = false, this, SystemClock.uptimeMillis() + done);
        return done;
    }

    /** A sample at this angle (radians from hanging) and rate: gravity turns in its x-z plane as it curls about y. */
    private void sample(double angle, double rate) {
        byte[] frame = new byte[20];
        int[] values = {(int) Math.round(G * Math.sin(angle)), 0, (int) Math.round(G * Math.cos(angle)),
                0, (int) Math.round(rate), 0};
        for (int i = 0; i < values.length; i++) {
            frame[8 + 2 * i] = (byte) values[i];
            frame[9 + 2 * i] = (byte) (values[i] >> 8);
        }
        number(frame);
        notify(DATA, frame);
    }

    /** An event in one frame: its type, then its bytes. */
    private void event(int type, int... bytes) {
        byte[] frame = new byte[HEADER + 1 + bytes.length];
        frame[HEADER] = (byte) type;
        for (int i = 0; i < bytes.length; i++) {
            frame[HEADER + 1 + i] = (byte) bytes[i];
        }
        number(frame);
        air.postAtTime(() -> notify(EVENT, frame), this, SystemClock.uptimeMillis() + LATENCY_MS);
    }

    private void number(byte[] frame) {
        message++;
        frame[5] = (byte) message;
        frame[6] = (byte) (message >> 8);
    }
}
