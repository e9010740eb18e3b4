/*
 * Drives a fitness machine over BLE using one of two framed byte protocols, chosen from the
 * machine type. A static advertisement check accepts a module and stores its device data.
 * onService then finds the write and notify characteristics and picks the protocol, and
 * onConnected queues the opening requests and arms a 3 s timeout. Frames travel as 0x02, payload,
 * XOR of the payload, 0x03: send builds them, and onRecvData checks them and dispatches on the
 * command byte to the parameter, status, stats and control-answer handlers. The first status frame
 * links the device and starts a 500 ms poll task. From then on, parseStatus reports state and
 * readings to a Delegate, while start, pause, stop and the set methods only queue control frames
 * whose effect shows up in later status frames.
 */
package com.belneno.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.UUID;

/**
 * Fills in the BLEObject hooks onService, onConnected, onRecvData, onFailData and onDisconnect;
 * BLEDevicePollTask and callers read and write the public fields directly.
 */
public class BLEDevice extends BLEObject {
    /**
     * Type codes come from the high nibble of device-data byte 3 in onDeviceData;
     * getExtendProtocol maps TREADMILL and VIBRATION to the protocol tagged 'P' and every other
     * type to the one tagged 'A'.
     */
    public static final int TYPE_TREADMILL = 0;
    public static final int TYPE_TRAINER = 1;
    public static final int TYPE_BICYCLE = 2;
    public static final int TYPE_ROWER = 3;
    public static final int TYPE_STAIRER = 4;
    public static final int TYPE_STEPPER = 5;
    public static final int TYPE_STRENGTH = 6;
    public static final int TYPE_VIBRATION = 7;

    public static final int TYPE_HEALTH = 12;

    /**
     * parseStatus maps each protocol's own status byte onto these codes; a status byte it does not
     * recognise leaves STATE_NONE.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_ERROR = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_STARTING = 3;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_STOPPING = 6;
    public static final int STATE_FINISH = 7;

    /**
     * Stored into the inherited status when the first status frame links the device.
     */
    public static final int STATUS_WORKING = 4;

    /**
     * Set by parseStatus and onFailData: a device system error becomes ERROR_SYSTEM plus the
     * device's code (code 3 gives 103), and ERROR_SAFEKEY is the base of a numbered safety-key
     * error.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_RUNNING = 2;
    public static final int ERROR_STARTUP = 3;

    public static final int ERROR_SYSTEM = 100;

    public final static int ERROR_SAFEKEY = 10;
    public static final int ERROR_SLEEP = 11;

    /**
     * Discovery of either service lets the advertisement check go on; onService prefers
     * UUID_SERVICE_ALT, whose one characteristic both writes and notifies, over
     * UUID_SERVICE_FITNESS with separate write and notify characteristics.
     */
    public static final UUID UUID_SERVICE_FITNESS = BLEManager.UUID("");
    public static final UUID UUID_CHARACTERISTIC_NOTIFY = BLEManager.UUID("");
    public static final UUID UUID_CHARACTERISTIC_WRITE = BLEManager.UUID("");
    public static final UUID UUID_SERVICE_ALT = BLEManager.UUID("");

    public static final UUID UUID_CHARACTERISTIC_ALT = BLEManager.UUID("");

    /**
     * param is filled from parameter frames, value from status and stats frames, and target by the
     * set methods, with BLEDevicePollTask letting it fall back to value.
     */
    public final Param param = new Param();
    public final Value value = new Value();
    public final Target target = new Target();

    /**
     * Sent by sendUserInfo on each start from NORMAL; weight and height are cast to one byte
     * there.
     */
    public int userId = 0;
    public short weight = 70;
    public short height = 170;
    public byte age = 25;
    public byte gender = 0;

    /**
     * state is the last state set by parseStatus or onFailData; second holds the start countdown;
     * dirty forces the next status frame to be reported as a change; linked tells whether a status
     * frame has arrived since onConnected; timer runs the poll task.
     */
    public int state;
    public int error;
    public int second;
    public int serial;
    public int id;
    public int type;
    /**
     * Set by onService before anything is sent or parsed; while it is 0, every protocol-specific
     * branch here is skipped.
     */
    public int mProtocol;
    public boolean dirty;
    public boolean linked;
    public Timer timer;
    /**
     * Windows of eight samples in slots 0–7, used by parseStatus to derive cadence.
     */
    public final int[] counterHistory = new int[10];
    public final int[] runtimeHistory = new int[10];

    /**
     * Bound to the main looper, so the timeout posted by onConnected runs on the main thread.
     */
    public final android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());

    /**
     * Found by onService on the first connection and kept for later ones; with the alternate
     * service both point to the same characteristic.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;

    /**
     * Copies of the matching value fields, always written together with them.
     */
    public float speed;
    public int incline;
    public int level;

    /**
     * Accepts an advertisement only if one of the two services was discovered and its device data
     * passes an XOR check, then stores that data under a module key the module constructor reads
     * back.
     */
    public static boolean belneno(BLEModule module) {
        if(!module.containsDiscoverService(UUID_SERVICE_FITNESS) && !module.containsDiscoverService(UUID_SERVICE_ALT)){
            return false;
        }
        // Service data under this key is preferred, with manufacturer data as the fallback.
        byte[] data = module.getServiceData(61696);
        if (data == null) {
            data = module.getManufacturerData();
        }
        if (data == null)
            return false;
        int i = 0;
        // A 12-byte block passes when the XOR of all its bytes is zero, e.g. eleven bytes whose
        // XOR is 0x5A followed by a last byte 0x5A.
        if (data.length == 12) {
            byte check = 0;

            for (byte b : data) {
                check ^= b;
            }
            i = check;
        } else if (data.length >= 8) {
            byte check = 0;
            for (int j = 0; j < 8; j++) {
                check ^= data[j];
            }
            i = check;
            if (i == 0) {
                // On a pass, the first four bytes are reversed (d0 d1 d2 d3 becomes d3 d2 d1 d0)
                // and byte 7 is zeroed, in place, before the array is stored.
                byte[] bytes = {data[0], data[1]};
                data[0] = data[3];
                data[1] = data[2];
                data[2] = bytes[1];
                data[3] = bytes[0];
                data[7] = 0;
            }
        } else if (data.length < 7) {
            return false;
        }

        if (i == 0) {
            module.setData("belnenoData", data);
        }
        return i == 0;
    }

    /**
     * Returns null unless the advertisement check passes, so every device built here has stored
     * device data to decode.
     */
    public static BLEDevice module(BLEModule module) {
        return belneno(module) ?
                new BLEDevice(module) : null;
    }

    /**
     * Builds a device without a module by packing type into the top nibble, id from bit 16 and
     * serial into the low bits; e.g. id 1, type 2, serial 5 give 0x20010005. The parts stay apart
     * only while id fits 12 bits and serial fits 16.
     */
    public BLEDevice(int id, int type, int serial) {
        super(null);
        this.type = type;
        this.id = (id << 16) | (type << 28) | serial;
    }

    /**
     * Decodes the device data stored by the advertisement check; with a null module, type, id and
     * serial stay 0.
     */
    public BLEDevice(BLEModule module) {
        super(module);
        if (module != null) {
            onDeviceData((byte[]) module.getData("belnenoData"));
        }
    }

    /**
     * With updateData, the state argument is ignored and the onUpdateData hook and both
     * didUpdateData forms run. Otherwise the argument is the previous state: it goes to
     * onChangeState, and to didChangeState after the already updated this.state.
     */
    public void notifyState(int state, boolean updateData) {
        if (updateData){
            onUpdateData();
            if (getDelegate() instanceof Delegate){
                ((Delegate) getDelegate()).didUpdateData(this, this.value);
                ((Delegate) getDelegate()).didUpdateData(this);
            }
        } else {
            onChangeState(state);
            if (getDelegate() instanceof Delegate){
                ((Delegate) getDelegate()).didChangeState(this, this.state, state);
            }
        }
    }

    /**
     * Handles answers to the start controls. A 6-byte answer to control 9 or 1 on 'P', or 2 or 1
     * on 'A', carries the countdown in byte 3; it is stored and then fed to parseStatus as a
     * 4-byte status frame whose code means ready (9 on 'P', 4 on 'A'), so nothing past byte 3 is
     * read. Other answers are ignored.
     */
    public final void handleTime(byte[] bytes) {
        if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
            if (bytes[2] == 9 && bytes.length == 6) {
                this.second = this.value.second = bytes[3];
                parseStatus(new byte[]{2, 81, 9, bytes[3]});
            } else if (bytes[2] == 1 && bytes.length == 6) {
                this.second = this.value.second = bytes[3];
                parseStatus(new byte[]{2, 81, 9, bytes[3]});
            }
        } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            if (bytes[2] == 2 && bytes.length == 6) {
                this.second = this.value.second = bytes[3];
                parseStatus(new byte[]{2, 66, 4, bytes[3]});
            } else if (bytes[2] == 1 && bytes.length == 6) {
                this.second = this.value.second = bytes[3];
                parseStatus(new byte[]{2, 66, 4, bytes[3]});
            }
        }
    }

    /**
     * Maps a status frame onto state and error, and copies live readings into value while running,
     * paused or (on 'P') stopping. Byte 2 is the device's state code, and readings sit at fixed
     * little-endian offsets. A frame too short for them throws IndexOutOfBoundsException before
     * state changes, and onRecvData turns that into a rejected frame.
     */
    public final void parseStatus(byte[] bytes) {
        int uptime, second;
        int error = ERROR_NONE;
        int newState = STATE_NONE;
        if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
            if (bytes[2] == (byte) 0x00) {
                newState = STATE_NORMAL;
            } else if (bytes[2] == (byte) 0x09) {
                newState = STATE_READY;
            } else if (bytes[2] == (byte) 0x02) {
                newState = STATE_STARTING;
            } else if (bytes[2] == (byte) 0x03) {
                newState = STATE_RUNNING;
            } else if (bytes[2] == (byte) 0x04) {
                newState = STATE_STOPPING;
            } else if (bytes[2] == (byte) 0x01) {
                newState = STATE_FINISH;
            } else if (bytes[2] == (byte) 0x0a) {
                newState = STATE_PAUSED;
            } else if ((bytes[2] == (byte) 0x05 || bytes[2] == (byte) 0x06 || bytes[2] == (byte) 0x07) && bytes.length > 4) {
                newState = STATE_ERROR;
                if (bytes[2] == (byte) 0x05) {
                    error = ERROR_SYSTEM + bytes[3];
                } else if (bytes[2] == (byte) 0x06) {
                    if (bytes.length > 5) {
                        // A frame longer than 5 bytes numbers the safety-key error from byte 3,
                        // e.g. byte 3 = 1 gives 10; a shorter one gives plain ERROR_SAFEKEY.
                        error = ERROR_SAFEKEY + bytes[3] - 1;
                    } else {
                        error = ERROR_SAFEKEY;
                    }
                } else if (bytes[2] == (byte) 0x07) {
                    error = ERROR_SLEEP;
                }
            }

            if (newState == STATE_RUNNING || newState == STATE_STOPPING || newState == STATE_PAUSED) {
                // Speed is one unsigned byte in tenths, e.g. 35 gives 3.5; incline is signed, and
                // heart rate is byte 13.
                this.speed = this.value.speed = getExtendSpeed(bytes[3] & 0xFF);
                this.incline = this.value.incline = bytes[4];
                this.value.heart = bytes[13] & 0xFF;
                if (newState == STATE_RUNNING) {
                    // Runtime, count, calories and distance are 16-bit little-endian pairs, e.g.
                    // bytes 5–6 = 0x2C, 0x01 give runtime 300; calories are in tenths.
                    uptime = (bytes[5] & 0xFF) | ((bytes[6] & 0xFF) << 8);
                    this.value.runtime = uptime;
                    this.value.counter = getExtendCount((bytes[11] & 0xFF) | ((bytes[12] & 0xFF) << 8));
                    this.value.calories = getExtendCalories((bytes[9] & 0xFF) | ((bytes[10] & 0xFF) << 8));
                    this.value.distance = getExtendDistance((bytes[7] & 0xFF) | ((bytes[8] & 0xFF) << 8));

                    // Cadence is averaged over the last eight runtime samples
                    if (this.runtimeHistory[7] != this.value.runtime) {
                        // A sample is taken only when runtime has moved on: the window shifts one
                        // slot left and the newest sample goes into slot 7.
                        for (int i = 0; i < 7; i++) {
                            this.runtimeHistory[i] = this.runtimeHistory[i + 1];
                            this.counterHistory[i] = this.counterHistory[i + 1];
                        }
                        this.runtimeHistory[7] = this.value.runtime;
                        this.counterHistory[7] = this.value.counter;
                        uptime = this.counterHistory[7] - this.counterHistory[0];
                        second = this.runtimeHistory[7] - this.runtimeHistory[0];
                        // Cadence is count per minute across the window, averaged with the
                        // previous figure. E.g. 14 counts over 7 s give 120, and with a previous
                        // 110 the result is 115; a window of 2 s or less, or of 2 counts or less,
                        // sets it to 0.
                        this.value.freq = second > 2 && uptime > 2 ? ((uptime * 60 / second) + this.value.freq) / 2 : 0;
                    }
                }
            }
        } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            if (bytes[2] == (byte) 0x00) {
                newState = STATE_NORMAL;
            } else if (bytes[2] == (byte) 0x04) {
                newState = STATE_READY;
            } else if (bytes[2] == (byte) 0x01) {
                newState = STATE_STARTING;
            } else if (bytes[2] == (byte) 0x02) {
                newState = STATE_RUNNING;
            } else if (bytes[2] == (byte) 0x03) {
                newState = STATE_PAUSED;
            } else if (bytes.length > 4) {
                newState = STATE_ERROR;
                if (bytes[2] == (byte) 0x15) {
                    error = ERROR_SYSTEM + bytes[3];
                } else if (bytes[2] == (byte) 0x14) {
                    error = ERROR_SLEEP;
                }
            }

            if (newState == STATE_RUNNING || newState == STATE_PAUSED) {
                // Speed is 16-bit little-endian in hundredths, e.g. 0x5E, 0x01 give 350 and so
                // 3.5; power is divided by 10, and cadence is taken as a plain 16-bit value.
                this.speed = this.value.speed = getExtendSpeed(((bytes[4] & 0xFF) << 8) | (bytes[3] & 0xFF));
                this.incline = this.value.incline = bytes[11];
                this.level = this.value.level = bytes[5] & 0xFF;
                this.value.power = getExtendPower((bytes[9] & 0xFF) | ((bytes[10] & 0xFF) << 8));
                this.value.heart = bytes[8] & 0xFF;
                this.value.freq = ((bytes[6] & 0xFF) | ((bytes[7] & 0xFF) << 8));
            }
        }

        // State and error are replaced before any callback, so delegates see the new values.
        int previousState = this.state;
        this.state = newState;
        this.error = error;

        // The first status frame after onConnected completes the link: the 3 s timeout is dropped,
        // any earlier poll timer is stopped, both didConnected forms are called, and a new poll
        // task starts after 100 ms and repeats every 500 ms.
        if (!this.linked) {
            this.linked = true;
            this.handler.removeCallbacks(this.timeoutTask2);
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.status = STATUS_WORKING;
            if (this.getDelegate() != null) {
                this.getDelegate().didConnected(this, this.status);
            }
            if (this.getDelegate() != null) {
                this.getDelegate().didConnected(this, BLEObject.State.values()[this.status]);
            }
            this.timer = new Timer();
            this.timer.schedule(new BLEDevicePollTask(this), 100L, 500L);
        }
        // While the previous state was starting, running or stopping, every status frame pushes a
        // data update; if the new state is STARTING, byte 3 is also stored as the countdown.
        if (!(previousState != STATE_STARTING && previousState != STATE_RUNNING && previousState != STATE_STOPPING)) {
            if (newState == STATE_STARTING) {
                this.second = this.value.second = bytes[3];
            }
            this.notifyState(newState, true);
        }
        // A state change, or the first frame after onConnected (via dirty), is reported with the
        // previous state; reaching NORMAL or ERROR also clears every reading and reports the
        // zeroed values.
        if (newState != previousState || this.dirty) {
            this.dirty = false;
            this.notifyState(previousState, false);
            if (newState == STATE_NORMAL || newState == STATE_ERROR) {
                this.resetValues();
                this.notifyState(newState, true);
            }
        }
    }

    /**
     * Reads only the 'A' stats frame with byte 2 = 1: runtime, distance, calories and count as
     * 16-bit little-endian pairs, with calories in tenths. Any other frame leaves value unchanged.
     */
    public final void handleStats(byte[] bytes) {
        int runtime = 0;
        float calories = 0;
        int counter = 0;
        int distance = 0;
        if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            if (bytes[2] == 1) {
                runtime = ((bytes[4] & 0xFF) << 8) | (bytes[3] & 0xFF);
                counter = getExtendCount(((bytes[10] & 0xFF) << 8) | (bytes[9] & 0xFF));
                calories = getExtendCalories(((bytes[8] & 0xFF) << 8) | (bytes[7] & 0xFF));
                distance = ((bytes[6] & 0xFF) << 8) | (bytes[5] & 0xFF);
                // High bit marks a distance in tens
                if (bytes[6] >> 7 != 0) {
                    // E.g. bytes 5–6 = 0xF4, 0x81: the raw 0x81F4 loses its top bit to become 500,
                    // giving a distance of 5000.
                    distance &= 0x7FFF;
                    distance *= 10;
                }

                this.value.runtime = runtime;
                this.value.counter = counter;
                this.value.calories = calories;
                this.value.distance = getExtendDistance(distance);
            }
        }
    }

    /**
     * Sends the profile in a control frame (83 on 'P', 68 on 'A'): userId as four little-endian
     * bytes, then weight, height, age and gender as one byte each; e.g. height 170 goes out as
     * 0xAA.
     */
    public final void sendUserInfo() {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (this.userId & 0xFF);
        bytes[1] = (byte) ((this.userId >> 8) & 0xFF);
        bytes[2] = (byte) ((this.userId >> 16) & 0xFF);
        bytes[3] = (byte) ((this.userId >> 24) & 0xFF);
        if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
            send(new byte[]{83, 0, bytes[0], bytes[1], bytes[2], bytes[3], (byte) this.weight, (byte) this.height, this.age, this.gender});
        } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            send(new byte[]{68, 10, bytes[0], bytes[1], bytes[2], bytes[3], (byte) this.weight, (byte) this.height, this.age, this.gender});
        }
    }

    /**
     * Only stores the profile; it reaches the device with the next start from STATE_NORMAL.
     */
    public void setUserInfo(int id, short weight, short height, byte age, byte gender) {
        this.userId = id;
        this.age = age;
        this.weight = weight;
        this.height = height;
        this.gender = gender;
    }

    // Each control frame carries the other value too: the app's own while it waits to be met (its
    // ticks run), else the one the device last reported, so that no frame undoes the other.
    public void setIncline(int incline) {
        // Ignored unless running and different from the pending target; the target is compared,
        // not the reading, so asking again for a value already requested does nothing.
        if (this.state != STATE_RUNNING || this.target.incline == incline) {
            return;
        }
        if (this.param.isSupportIncline()) {
            // Six poll ticks of 500 ms keep this target for about 3 s before BLEDevicePollTask
            // replaces it with the measured value.
            this.target.inclineTicks = 6;
            this.target.incline = incline;
            String message = "setIncline: " + incline;
            if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
                // Speed is sent as one byte in tenths, e.g. 3.5 becomes 35.
                send(new byte[]{83, 2, (byte) ((this.target.speedTicks > 0 ? this.target.speed : this.value.speed) * 10), (byte) incline});
            } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
                send(new byte[]{68, 5, (byte) (this.target.levelTicks > 0 ? this.target.level : this.value.level), (byte) incline});
            }
        }
    }

    /**
     * Only the 'P' protocol has a speed frame; on 'A', the target and ticks are still set.
     */
    public void setSpeed(float speed) {
        if (this.state != STATE_RUNNING || this.target.speed == speed) {
            return;
        }
        if (this.param.isSupportSpeed()) {
            this.target.speedTicks = 6;
            this.target.speed = speed;
            String message = "setSpeed: " + speed;
            if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
                send(new byte[]{83, 2, (byte) (speed * 10), (byte) (this.target.inclineTicks > 0 ? this.target.incline : this.value.incline)});
            }
        }
    }

    /**
     * Only the 'A' protocol has a level frame, which it shares with setIncline; the guard and the
     * ticks work as in setIncline.
     */
    public void setLevel(int level) {
        if (this.state != STATE_RUNNING || this.target.level == level) {
            return;
        }
        if (this.param.isSupportLevel()) {
            this.target.levelTicks = 6;
            this.target.level = level;
            String message = "setLevel: " + level;
            if (mProtocol == PROTOCOL_BASIC_CONTROL) {
                send(new byte[]{68, 5, (byte) level, (byte) (this.target.inclineTicks > 0 ? this.target.incline : this.value.incline)});
            }
        }
    }

    // Control frames, as the answers (handleTime) and the failed writes (onFailData) read them:
    // the command tag + 3, then the control: start (its countdown answered in handleTime; a
    // failed one is a startup error), pause (the paused state's code) and stop (a failed one is
    // sent again), and one byte more.
    public void start() {
        // From NORMAL, sends the start request, the user profile and then the countdown control,
        // which on 'P' is sent only for extended devices. From PAUSED, sends a single resume
        // frame. state itself changes only when later status frames arrive.
        if (this.state == STATE_NORMAL) {
            if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
                if (this.state == STATE_NORMAL) {
                    send(new byte[]{83, 1, 0});
                }
                this.sendUserInfo();
                if (this.param.extended && this.state == STATE_NORMAL) {
                    send(new byte[]{83, 9, 0});
                }
            } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
                if (this.state == STATE_NORMAL) {
                    send(new byte[]{68, 1, 0});
                }
                this.sendUserInfo();
                if (this.state == STATE_NORMAL) {
                    send(new byte[]{68, 2, 0});
                }
            }
        } else if (this.state == STATE_PAUSED) {
            if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
                send(new byte[]{83, 1, 0});
            } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
                send(new byte[]{68, 2, 0});
            }
        }
    }

    /**
     * Needs a running device whose parameters reported pause support; otherwise nothing is sent.
     */
    public void pause() {
        if (this.state != STATE_RUNNING || !this.param.supportPause) {
            return;
        }
        if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
            send(new byte[]{83, 10, 0});
        } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            send(new byte[]{68, 3, 0});
        }
    }

    /**
     * Sends stop from any active state, including one already stopping; in any other state it does
     * nothing, which also ends the resends from onFailData once the device has stopped.
     */
    public void stop() {
        if (this.state == STATE_RUNNING || this.state == STATE_STARTING || this.state == STATE_PAUSED || this.state == STATE_STOPPING) {
            if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
                send(new byte[]{83, 3, 0});
            } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
                send(new byte[]{68, 4, 0});
            }
        }
    }

    /**
     * Bytes 0–3, read little-endian, form id, whose top nibble is also type; e.g. 0x01, 0x02,
     * 0x03, 0x15 give type 1 and id 0x15030201. Bytes 4–6 form a 24-bit serial, and the module's
     * serial is used when fewer than 7 bytes arrive. Null input changes nothing, and fewer than 4
     * bytes leave type and id alone.
     */
    public void onDeviceData(byte[] bytes) {
        if (bytes != null) {
            if (bytes.length >= 4) {
                this.type = (bytes[3] & 0xFF) >> 4;
                this.id = (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | (((bytes[3] & 0x0F) << 16) << 8) | (this.type << 28);
            }
            if (bytes.length >= 7) {
                this.serial = (bytes[4] & 0xFF) | ((bytes[5] & 0xFF) << 8) | ((bytes[6] & 0xFF) << 16);
            } else {
                this.serial = this.module != null ? this.module.getSerial() : 0;
            }
        }
    }

    /**
     * Clears every reading and the countdown, but not the cadence windows, targets, state or
     * error.
     */
    public final void resetValues() {
        this.value.distance = 0;
        this.value.counter = 0;
        this.value.freetime = 0;
        this.value.runtime = 0;
        this.value.calories = 0;
        this.value.power = 0;
        this.value.freq = 0;
        this.speed = this.value.speed = 0;
        this.level = this.value.level = 0;
        this.incline = this.value.incline = 0;
        this.value.heart = 0;
        this.second = 0;
    }

    /**
     * Called by onService, so type must already hold the decoded device type.
     */
    public int getExtendProtocol() {
        return (this.type == TYPE_TREADMILL) || (this.type == TYPE_VIBRATION) ? PROTOCOL_ABOVE_CONTROL : PROTOCOL_BASIC_CONTROL;
    }

    /**
     * 'A' reports speed in hundredths and 'P' in tenths: 350 on 'A' and 35 on 'P' both give 3.5.
     */
    public float getExtendSpeed(int speed) {
        return speed * (mProtocol == PROTOCOL_BASIC_CONTROL ? 0.01f : 0.1f);
    }

    /**
     * Calories arrive in tenths, e.g. 123 gives 12.3.
     */
    public float getExtendCalories(int calories) {
        return calories * 0.1f;
    }

    /**
     * Distance passes through unchanged, as count does in getExtendCount.
     */
    public int getExtendDistance(int distance) {
        return distance;
    }

    public int getExtendCount(int count) {
        return count;
    }

    /**
     * Integer division, e.g. 1234 gives 123 and 9 gives 0.
     */
    public int getExtendPower(int power) {
        return power / 10;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getSerial() {
        return serial;
    }

    public Value getValue() {
        return value;
    }

    public Param getParam() {
        return param;
    }

    public int getState() {
        return state;
    }

    /**
     * Called with the previous state before didChangeState, while this.state already holds the new
     * one.
     */
    public void onChangeState(int state) {

    }

    /**
     * Called before the didUpdateData callbacks, with value already filled.
     */
    public void onUpdateData() {

    }

    /**
     * On the first connection, looks up the characteristics and fails if either is missing; later
     * connections reuse them. It then sets the protocol from type and enables notifications on the
     * notify characteristic.
     */
    @Override
    public boolean onService() {
        if (this.getConnectCount() == 0) {
            BluetoothGattService service = this.getModule().getService(UUID_SERVICE_ALT);
            if (service != null) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().equals(UUID_CHARACTERISTIC_ALT)) {
                        this.writeCharacteristic = this.notifyCharacteristic = characteristic;
                        break;
                    }
                }
            } else {
                service = this.getModule().getService(UUID_SERVICE_FITNESS);
                if (service != null) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if (characteristic.getUuid().equals(UUID_CHARACTERISTIC_WRITE)) {
                            this.writeCharacteristic = characteristic;
                        }
                        if (characteristic.getUuid().equals(UUID_CHARACTERISTIC_NOTIFY)) {
                            this.notifyCharacteristic = characteristic;
                        }
                    }
                }
            }
            if (this.writeCharacteristic == null || this.notifyCharacteristic == null) {
                return false;
            }
        }
        int protocol = getExtendProtocol();

        this.mProtocol = protocol;
        this.setCharacteristicNotification(notifyCharacteristic, true);
        return true;
    }

    /**
     * Accepts frames of 0x02, command, data, XOR, 0x03 in which everything between the markers
     * XORs to zero, e.g. 02 51 00 51 03. The command byte minus the protocol's tag picks the
     * handler: 0 parameters, 1 status, 2 stats, 3 control answers. Any other command value still
     * returns true.
     */
    @Override
    public boolean onRecvData(BluetoothGattCharacteristic characteristic, byte[] bytes) {
        if (bytes.length < 3 || bytes[0] != (byte) 0x02 || bytes[bytes.length - 1] != (byte) 0x03) {
            return false;
        }
        byte check = 0;
        for (int i = 1; i < bytes.length - 1; i++) {
            check = (byte) (check ^ bytes[i]);
        }
        if (check != 0) {
            return false;
        }
        int command = 0;
        if (mProtocol == PROTOCOL_ABOVE_CONTROL) {
            command = bytes[1] - COMMAND_TAG;
        } else if (mProtocol == PROTOCOL_BASIC_CONTROL) {
            command = bytes[1] - BASIC_COMMAND_TAG;
        }
        try {
            if (command == 0) {
                Param.parseParam(this.param, bytes);
            } else if (command == 1) {
                this.parseStatus(bytes);
            } else if (command == 2) {
                this.handleStats(bytes);
            } else if (command == 3) {
                this.handleTime(bytes);
            }
        } catch (IndexOutOfBoundsException ex) {
            return false;
        }
        return true;
    }

    /**
     * Examines a frame whose write failed: value[1] is the command byte after 0x02 and value[2]
     * the control, and frames of 5 bytes or fewer are ignored. The failed-start path reports the
     * change with the previous state.
     */
    @Override
    public void onFailData(byte[] value) {
        super.onFailData(value);
        if (value.length <= 5) {
            return;
        }
        if ((this.mProtocol == PROTOCOL_ABOVE_CONTROL && value[1] == 83 && (value[2] == 9 || value[2] == 1)) || (this.mProtocol == PROTOCOL_BASIC_CONTROL && value[1] == 68 && value[2] == 2)) {
            int prevState = this.state;
            this.state = STATE_ERROR;
            this.error = ERROR_STARTUP;
            notifyState(prevState, false);
        } else if ((this.mProtocol == PROTOCOL_ABOVE_CONTROL && value[1] == 83 && value[2] == 3) || (this.mProtocol == PROTOCOL_BASIC_CONTROL && value[1] == 68 && value[2] == 4)) {
            stop();
        }
    }

    /**
     * Frames a payload as 0x02, payload, XOR of the payload, 0x03, e.g. 83, 10, 0 become 02 53 0A
     * 00 59 03, and queues it on the write characteristic; an empty payload gives 02 00 03.
     */
    public void send(byte[] bytes) {
        byte check = 0;
        for (byte b : bytes) {
            check = (byte) (check ^ b);
        }
        ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 3);
        buffer.put((byte) 0x02);
        buffer.put(bytes);
        buffer.put(check);
        buffer.put((byte) 0x03);
        this.sendCommand(Command.obtain(this.writeCharacteristic, buffer.array()));
    }

    /**
     * Machine capabilities and ranges, filled by parseParam or setParam; the set methods and pause
     * read its support flags.
     */
    public final class Param {
        public boolean loaded;
        public float maxSpeed;
        public float minSpeed;
        public int maxIncline;
        public int minIncline;
        public int maxLevel;
        public int minLevel;
        public boolean supportStep;
        public boolean supportHeart;
        public boolean imperial;
        public boolean supportSpeed;
        public boolean supportLevel;
        public boolean supportIncline;
        public boolean supportPause;
        public boolean extended;

        /**
         * Stores the ranges and derives support from them: speed when maxSpeed is non-zero,
         * incline and level when their range is non-empty, e.g. levels 1 to 1 give no level
         * control.
         */
        public void setParam(float minSpeed, float maxSpeed, int minIncline, int maxIncline, int minLevel, int maxLevel) {
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
            this.minIncline = minIncline;
            this.maxIncline = maxIncline;
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
            this.supportSpeed = this.maxSpeed != 0;
            this.supportIncline = (this.maxIncline - this.minIncline) != 0;
            this.supportLevel = (this.maxLevel - this.minLevel) != 0;
        }

        public boolean isImperial() {
            return imperial;
        }

        public boolean isSupportControl() {
            return supportSpeed || supportIncline || supportLevel;
        }

        public boolean isSupportSpeed() {
            return supportSpeed;
        }

        public boolean isSupportIncline() {
            return supportIncline;
        }

        public boolean isSupportLevel() {
            return supportLevel;
        }

        public boolean isSupportPause() {
            return supportPause;
        }

        /**
         * Decodes a parameter frame selected by byte 2. On 'P': 0 carries id bytes, 2 speed limits
         * in tenths, 3 incline limits. On 'A': 2 carries level and incline limits with flags, 5 a
         * full capability frame.
         */
        public static void parseParam(Param p, byte[] bytes) {
            int i;
            int size = bytes.length;
            BLEDevice device = p.device();
            if (device.mProtocol == PROTOCOL_ABOVE_CONTROL && bytes[2] == 0) {
                // Builds device data from id bytes 3–4 and the last three address octets, with the
                // final octet as the low byte, so serial comes from the address and type becomes
                // 0.
                String addr = device.getModule().getAddr();
                byte[] temp = new byte[6];
                String[] arrays = addr.split(":");
                for(i = 0; i < arrays.length; i++) {
                    temp[i] = (byte) Integer.parseInt(arrays[i],16);
                }
                device.onDeviceData(new byte[]{bytes[3], bytes[4], bytes[2], 0, temp[5],
                        temp[4], temp[3],0});
            } else {
                if (device.mProtocol == PROTOCOL_ABOVE_CONTROL) {
                    if (bytes[2] == 2) {
                        if (size >= 4) {
                            // E.g. byte 3 = 120 gives a maxSpeed of 12.0.
                            p.maxSpeed = (float) (bytes[3] & 0xFF) / 10;
                            p.minSpeed = (float) (bytes[4] & 0xFF) / 10;
                            p.supportSpeed = p.maxSpeed != 0;
                            if (size > 7) {
                                p.imperial = (bytes[5] & 0x01) != 0;
                            }
                        }
                    } else if (bytes[2] == 3) {
                        // A frame longer than 7 bytes holds signed max and min incline plus flags;
                        // a 7-byte one holds max and an offset, e.g. 15 and 3 give a range of -3
                        // to 12.
                        if (size > 7) {
                            p.extended = true;
                            p.maxIncline = bytes[3];
                            p.minIncline = bytes[4];
                            p.imperial = (bytes[5] & 0x01) != 0;
                            p.supportPause = (bytes[5] & 0x02) != 0;
                        } else if (size == 7) {
                            p.maxIncline = bytes[3] - Math.max(bytes[4], 0);
                            p.minIncline = bytes[4] >= 0 ? -bytes[4] : bytes[4];
                        }
                        p.supportIncline = p.maxIncline != p.minIncline;
                    }
                } else if (device.mProtocol == PROTOCOL_BASIC_CONTROL) {
                    if (bytes[2] == 2 && size > 6) {
                        // Byte 5 holds flags in bits 0–2 and an incline offset in its high nibble;
                        // e.g. bytes 3–5 = 16, 15, 0x37 give imperial, pause, levels 1 to 16 and
                        // incline -3 to 12.
                        p.imperial = (bytes[5] & 0x01) != 0;
                        p.supportPause = (bytes[5] & 0x02) != 0;
                        p.minLevel = ((bytes[5] & 0x04) != 0 ? 1 : 0);
                        p.maxLevel = bytes[3];
                        p.supportLevel = p.maxLevel != p.minLevel;

                        p.maxIncline = bytes[4] - (bytes[5] >> 4);
                        p.minIncline = -(bytes[5] >> 4);
                        p.supportIncline = p.maxIncline != p.minIncline;
                    } else if (bytes[2] == 5 && size == 13) {
                        // Only this form sets loaded; the ranges are read raw and unsigned, with
                        // no scaling.
                        p.loaded = true;
                        p.imperial = (bytes[3] & 0x01) != 0;
                        p.supportPause = (bytes[3] & 0x02) != 0;
                        p.supportLevel = (bytes[3] & 0x04) != 0;
                        p.supportIncline = (bytes[3] & 0x08) != 0;
                        p.supportSpeed = (bytes[3] & 0x10) != 0;
                        p.supportHeart = (bytes[3] & 0x20) != 0;
                        p.supportStep = (bytes[3] & 0x40) != 0;
                        p.minSpeed = bytes[5] & 0xFF;
                        p.maxSpeed = bytes[6] & 0xFF;
                        p.minIncline = bytes[7] & 0xFF;
                        p.maxIncline = bytes[8] & 0xFF;
                        p.minLevel = bytes[9] & 0xFF;
                        p.maxLevel = bytes[10] & 0xFF;
                    }
                }
            }
        }

        /**
         * Returns the enclosing device, which parseParam and onConnected use to reach the
         * protocol, id and module.
         */
        private BLEDevice device() {
            return BLEDevice.this;
        }
    }

    /**
     * Live readings handed to delegates, in the units produced by the getExtend conversions.
     */
    public static final class Value {
        public float calories;
        public float height;
        public float speed;

        public int incline;
        public int counter;
        public int distance;
        public int runtime;
        public int freetime;
        public int heart;
        public int freq;
        public int level;
        public int second;
        public int power;

        public int getSumtime() {
            return runtime + freetime;
        }

        @Override
        public String toString() {
            return "Value{" +
                    "runtime=" + runtime +
                    ", distance=" + distance +
                    ", calories=" + calories +
                    ", counter=" + counter +
                    ", heart=" + heart +
                    ", freq=" + freq +
                    ", power=" + power +
                    ", speed=" + speed +
                    ", incline=" + incline +
                    ", level=" + level +
                    '}';
        }
    }

    /**
     * Pending setpoints: a set method stores a value with 6 ticks, and BLEDevicePollTask counts
     * the ticks down and then copies the measured value back.
     */
    public final static class Target {
        public float speed;
        public int speedTicks;
        public int incline;
        public int inclineTicks;
        public int level;
        public int levelTicks;
    }

    /**
     * Posted 3 s after onConnected and removed by the first status frame or by onDisconnect; if it
     * runs, it marks the response event and calls handleDisconnect.
     */
    public final Runnable timeoutTask2 = new Runnable() {
        @Override
        public void run() {
            disconnectEvent = EVENT_RESPONSE;
            handleDisconnect();
        }
    };

    /**
     * Stops polling and drops the pending timeout, so neither runs after the link is gone.
     */
    @Override
    public void onDisconnect() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        this.handler.removeCallbacks(this.timeoutTask2);
    }

    /**
     * Resets the device for a fresh link, then queues the opening frames for the protocol: on 'P',
     * a COMMAND_ID frame (80 plus eight zeros) while id is still 0; the sequence ends with a
     * status request (81 or 66). It then arms the 3 s timeout that the first status frame cancels.
     * mProtocol must already be set by onService.
     */
    @Override
    public void onConnected() {
        this.dirty = true;
        this.linked = false;
        this.resetValues();
        if (this.param.device().mProtocol == PROTOCOL_ABOVE_CONTROL) {
            if (this.param.device().id == 0){
                this.param.device().send(new byte[]{COMMAND_ID, 0, 0, 0, 0, 0, 0, 0, 0});
            }
            this.param.device().send(new byte[]{});
            this.param.device().send(new byte[]{});
            this.param.device().send(new byte[]{81});
        } else if (this.param.device().mProtocol == PROTOCOL_BASIC_CONTROL) {
            this.param.device().send(new byte[]{});
            this.param.device().send(new byte[]{});
            this.param.device().send(new byte[]{66});
        }
        this.handler.postDelayed(this.timeoutTask2, 3000L);
    }

    /**
     * Stored in mProtocol; BLEDevicePollTask compares against the literals 1 and 2.
     */
    private static final int PROTOCOL_ABOVE_CONTROL = 1;
    private static final int PROTOCOL_BASIC_CONTROL = 2;

    /**
     * Received command bytes are the tag plus 0 to 3: with 'P' = 80, 81 is status and 83 control;
     * with 'A' = 65, 66 is status and 68 control.
     */
    private static final int COMMAND_TAG = 'P';
    private static final int COMMAND_ID = COMMAND_TAG + 0x00;

    private static final int BASIC_COMMAND_TAG = 'A';

    /**
     * didChangeState receives the new state first, then the previous one.
     */
    public static abstract class Delegate<T extends BLEDevice> extends BLEObject.Delegate<T> {
        public void didChangeState(T device, int newState, int prevState) {
        }

        public void didUpdateData(T device, Value value) {
        }

        @Deprecated
        public void didUpdateData(T device) {
        }

    }

    @Deprecated
    public static class Manager extends BLEManager<BLEDevice> {
        /**
         * Gets the shared BLEDevice manager from BLEManager.getManager and replaces its delegate
         * only when one is given.
         */
        public static Manager defaultManager(Context context, BLEManager.Delegate<BLEDevice> delegate) {
            Manager manager = BLEManager.getManager(context, BLEDevice.class, Manager.class);
            if (delegate != null) {
                manager.setDelegate(delegate);
            }
            return manager;
        }
    }

}
