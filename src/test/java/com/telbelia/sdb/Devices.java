package com.telbelia.sdb;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The devices near the phone, as the start command's steps place and use them: "rope:ADDRESS" puts an adult rope with
 * that address in range (the phone's Bluetooth on, the app's scan permission granted); "jump:N" has the linked rope
 * count N jumps and lets the app run while they take ("jump:N+M": N jumps, a trip of the rope, then M more);
 * "offline:N" gives the rope N sessions jumped away from the phone, which it reports when the app next links to it (a
 * linked rope goes out of range for them and comes back);
 * "stepper:NAME" puts a stepper of that name (its address's 12 hex digits) in range, and "tread:N" has a person tread
 * N steps on the linked stepper while the app runs.
 * "dumbbells:ADDRESS_A,ADDRESS_B" puts a pair of smart dumbbells in range; "lift:N" has each linked dumbbell curled N
 * times and lets the app run while that takes; "weight:KG" turns each linked dumbbell's dial to KG; "bluetooth:off" and
 * "bluetooth:on" turn the phone's Bluetooth off and on. A new
 * process of the app finds the phone's Bluetooth with none of the last process's scans and links.
 */
final class Devices {
    /** The phone's adapter that the devices are near; a new test's phone has none of them. */
    private static BluetoothAdapter phone;
    private static final Map<String, BlePeripheral> near = new LinkedHashMap<>();

    private Devices() {
    }

    /** Performs a device step; false if the verb is no device step. */
    static boolean step(Handset handset, String verb, String arg) {
        switch (verb) {
            case "rope":
                rope(arg);
                return true;
            case "jump":
                String[] runs = arg.split("\\+");
                int before = Integer.parseInt(runs[0]);
                handset.run(linkedRope().jump(before + (runs.length > 1 ? Integer.parseInt(runs[1]) : 0), before));
                return true;
            case "offline":
                SmartRope rope = rope();
                boolean linked = rope.linked();
                if (linked) {
                    rope.goOutOfRange();
                }
                rope.jumpedAway(Integer.parseInt(arg));
                if (linked) {
                    rope.comeIntoRange();
                }
                return true;
            case "stepper":
                stepper(arg);
                return true;
            case "tread":
                handset.run(linked(Stepper.class).tread(Integer.parseInt(arg)));
                return true;
            case "dumbbells":
                for (String address : arg.split(",")) {
                    inRange(address.trim(), SmartDumbbell.class, SmartDumbbell::new);
                }
                return true;
            case "lift":
                long longest = 0;
                for (SmartDumbbell dumbbell : linkedDumbbells()) {
                    longest = Math.max(longest, dumbbell.lift(Integer.parseInt(arg)));
                }
                handset.run(longest);
                return true;
            case "bluetooth":
                if (!arg.equals("on") && !arg.equals("off")) {
                    throw new IllegalArgumentException("bluetooth:on or bluetooth:off, not bluetooth:" + arg);
                }
                bluetooth(arg.equals("on"));
                return true;
            case "weight":
                for (SmartDumbbell dumbbell : linkedDumbbells()) {
                    dumbbell.dial(Math.round(Float.parseFloat(arg) * 10), 0);
                }
                return true;
            default:
                return false;
        }
    }

    /** An adult rope with that address in range, the phone's Bluetooth on and the app allowed to scan. */
    static SmartRope rope(String address) {
        return inRange(address, SmartRope.class, SmartRope::new);
    }

    /** A device of that type and address in range, the phone's Bluetooth on and the app allowed to scan. */
    private static <T extends BlePeripheral> T inRange(String address, Class<T> type, Function<String, T> make) {
        BluetoothAdapter adapter = here();
        shadowOf(adapter).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        String key = address.toUpperCase();
        T device = type.isInstance(near.get(key)) ? type.cast(near.get(key)) : make.apply(key);
        near.put(key, device);
        device.comeIntoRange();
        return device;
    }

    /** The last rope put in range. */
    static SmartRope rope() {
        here();
        SmartRope rope = null;
        for (BlePeripheral device : near.values()) {
            if (device instanceof SmartRope) {
                rope = (SmartRope) device;
            }
        }
        if (rope == null) {
            throw new IllegalStateException("no rope is in range (rope:ADDRESS puts one there)");
        }
        return rope;
    }

    private static SmartRope linkedRope() {
        SmartRope rope = rope();
        if (!rope.linked()) {
            throw new IllegalStateException("the rope " + rope.address + " is not linked to the app");
        }
        return rope;
    }

    /** A stepper of that name (the 12 hex digits of its address) in range, the phone's Bluetooth on. */
    static Stepper stepper(String name) {
        return inRange(name.replaceAll("(..)(?!$)", "$1:"), Stepper.class, key -> new Stepper(name, key));
    }

    /** The last device of that kind put in range, linked to the app. */
    private static <T extends BlePeripheral> T linked(Class<T> kind) {
        here();
        T device = null;
        for (BlePeripheral one : near.values()) {
            device = kind.isInstance(one) ? kind.cast(one) : device;
        }
        if (device == null || !device.linked()) {
            throw new IllegalStateException("no " + kind.getSimpleName() + " in range is linked to the app");
        }
        return device;
    }

    /** The dumbbells that are linked to the app. */
    private static List<SmartDumbbell> linkedDumbbells() {
        here();
        List<SmartDumbbell> linked = new ArrayList<>();
        for (BlePeripheral device : near.values()) {
            if (device instanceof SmartDumbbell && device.linked()) {
                linked.add((SmartDumbbell) device);
            }
        }
        if (linked.isEmpty()) {
            throw new IllegalStateException("no dumbbell is linked to the app (dumbbells:A,B puts them in range)");
        }
        return linked;
    }

    /**
     * The app's process ended and a new one starts: the phone's Bluetooth stops the scans and closes the links that
     * the old process left, and the devices in range advertise again.
     */
    static void newProcess() {
        stopScans(here());
        for (BlePeripheral device : near.values()) {
            device.processEnded();
        }
    }

    /**
     * The person turns the phone's Bluetooth off or on: the adapter passes through turning off (the app's scans stop,
     * its links drop) to off, or through turning on to on, and Android broadcasts each state (ACTION_STATE_CHANGED with
     * the state and the one before). The devices in range stay there and advertise to the scans of a Bluetooth on.
     */
    private static void bluetooth(boolean on) {
        BluetoothAdapter adapter = here();
        int from = adapter.getState();
        int turning = on ? BluetoothAdapter.STATE_TURNING_ON : BluetoothAdapter.STATE_TURNING_OFF;
        int to = on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        if (from == to) {
            return;
        }
        if (!on) {
            stopScans(adapter);
        }
        shadowOf(adapter).setState(turning);
        changed(turning, from);
        if (!on) {
            for (BlePeripheral device : near.values()) {
                device.bluetoothOff();
            }
        }
        shadowOf(adapter).setState(to);
        changed(to, turning);
    }

    private static void changed(int state, int previous) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, state)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous));
    }

    private static void stopScans(BluetoothAdapter adapter) {
        BluetoothLeScanner scanner = adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                scanner.stopScan(scan.scanCallback());
            }
        }
    }

    /** The phone's adapter; the devices near another test's phone are gone. */
    private static BluetoothAdapter here() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != phone) {
            phone = adapter;
            near.clear();
        }
        return adapter;
    }
}
