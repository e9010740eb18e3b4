/*
 * Drives one Bluetooth LE peripheral link. connect opens a GATT connection and arms a connect
 * deadline plus a retry timer. The GATT callback turns link, discovery and data events into
 * messages for a main-looper handler, which moves the shared status field along. After discovery,
 * reads of known info characteristics are queued, followed by a command aimed at the gatt itself;
 * its turn posts HANDLE_CONNECT to finish setup. Reads and writes pass through a queue that has
 * one command in flight: sendHead issues the head, and a matching update or the 1 s timeout task
 * advances it or retries it. An unplanned drop schedules a reconnect, while a recorded cause ends
 * the connection and notifies the delegate.
 */
package com.belneno.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BLEObject {
    /**
     * Ordered connection states; isConnected and connect compare with >= STATUS_CONNECTED, and
     * status also indexes State.values(), so the order and values must stay as they are.
     */
    public final static int STATUS_DISCONNECTED = 0;
    public final static int STATUS_CONNECTING = 1;
    public final static int STATUS_RECONNECTING = 2;
    public final static int STATUS_CONNECTED = 3;

    /**
     * Message codes for mStatusHandler, posted from GATT callback threads, timer threads and the
     * queue code.
     */
    public final static int HANDLE_CONNECT = 1;
    public final static int HANDLE_DISCONNECT = 2;
    public final static int HANDLE_UPDATE = 3;
    public final static int HANDLE_FAILED = 4;

    /**
     * Disconnect causes stored in disconnectEvent and used to index Event.values(); zero means no
     * cause is recorded, which handleDisconnect treats as an unplanned drop to reconnect from.
     */
    @SuppressWarnings("WeakerAccess,JavadocReference")
    public final static int EVENT_MANUAL = 0;
    @SuppressWarnings("WeakerAccess,JavadocReference")
    public final static int EVENT_TIMEOUT = 1;
    @SuppressWarnings("WeakerAccess,JavadocReference")
    public final static int EVENT_POWEROFF = 2;
    @SuppressWarnings("WeakerAccess,JavadocReference")
    public final static int EVENT_SERVICE = 3;
    @SuppressWarnings("WeakerAccess,JavadocReference")
    public final static int EVENT_RESPONSE = 4;

    public final String TAG = getClass().getSimpleName();

    /**
     * Runs the connect, disconnect, update and failure steps on the main looper, away from the
     * binder and timer threads that post them.
     */
    public final android.os.Handler mStatusHandler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLE_CONNECT:
                    // A finished setup resets the retry and failure counts and cancels the connect
                    // deadline.
                    failCount = 0;
                    retryCount = 0;

                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }

                    // Setup is abandoned if a cause was recorded in the meantime or the subclass's
                    // onService rejects the services; the cause defaults to EVENT_SERVICE, and
                    // handleDisconnect ends the link once the drop is reported.
                    if (disconnectEvent != 0 || !onService()) {
                        if (disconnectEvent == 0)
                            disconnectEvent = EVENT_SERVICE;
                        if (gatt != null)
                            gatt.disconnect();
                        break;
                    }

                    // Counts every completed setup, reconnects included.
                    connectCount++;

                    int oldStatus = status;
                    status = STATUS_CONNECTED;

                    // The delegate hears of the connection only when leaving STATUS_CONNECTING;
                    // after a reconnect from STATUS_RECONNECTING, only onConnected runs.
                    if (oldStatus == STATUS_CONNECTING) {
                        if (delegate != null)
                            delegate.didConnected(BLEObject.this, BLEObject.STATUS_CONNECTED);
                        if (delegate != null)
                            delegate.didConnected(BLEObject.this, State.values()[status]);
                    }

                    onConnected();
                    break;
                case HANDLE_DISCONNECT:
                    handleDisconnect();
                    break;
                case HANDLE_UPDATE:
                    // Descriptor read and write results skip this block and just reset failCount
                    // and advance the queue.
                    if (msg.obj instanceof BluetoothGattCharacteristic) {
                        // An update for a characteristic cancels the pending resend of the head
                        // command.
                        mStatusHandler.removeCallbacks(timeoutTask);

                        BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) msg.obj;
                        if (commands.size() > 0) {
                            Command command = commands.get(0);
                            // The head completes only if it was already issued and targets this
                            // same characteristic object; its handler gets that characteristic.
                            if (command.send && command.target == characteristic) {
                                retryCount = 0;

                                Command.Handler handler = command.handler;
                                if (handler != null)
                                    handler.run(msg.obj);
                            }
                        }

                        if (delegate != null)
                            delegate.didRecvData(characteristic, characteristic.getValue());
                        // Only characteristics that can notify or indicate reach onRecvData;
                        // returning false there skips the failure reset and the queue advance
                        // below.
                        if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_INDICATE | BluetoothGattCharacteristic.PROPERTY_NOTIFY)) != 0) {
                            if (!onRecvData(characteristic, characteristic.getValue()))
                                break;
                        }
                    }
                    // Any processed update counts as progress, so the failure count starts again
                    // from zero.
                    failCount = 0;
                    nextCommand();
                    break;
                case HANDLE_FAILED:
                    // Posted by sendHead only for a characteristic write that ran out of retries,
                    // and only when a delegate was set.
                    Command command = (BLEObject.Command) msg.obj;
                    onFailData(command.value);

                    if (delegate != null)
                        delegate.didFailData((BluetoothGattCharacteristic) command.target, command.value);
                    break;
            }
        }
    };

    /**
     * Fires 1 s after a send with no matching update; it resends the head, which counts as another
     * retry in sendHead.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (commands.size() > 0) {
                sendHead(true);
            } else
                sending = false;
        }
    };

    /**
     * Reads RSSI once a second while gatt is set, reposting itself until stopReadRssi or
     * handleDisconnect removes it.
     */
    public final Runnable rssiTask = new Runnable() {
        @Override
        public void run() {
            if (gatt != null) {
                gatt.readRemoteRssi();
                mStatusHandler.postDelayed(rssiTask, 1000);
            }
        }
    };

    /**
     * One queued GATT operation: target is a characteristic, a descriptor or the gatt itself, a
     * null value means a read, and send marks it as issued so that nextCommand may drop it.
     */
    public static class Command {
        public byte[] value;
        public Object target;
        public Handler handler;
        /**
         * The obtain factories set 3 unless given a count; sendHead gives up once retryCount
         * exceeds it, so 3 allows three sends (the first plus two resends).
         */
        public int retries = 2;
        public boolean send;

        public static Command obtain(Object target, byte[] value) {
            return obtain(target, value, 3, null);
        }

        public static Command obtain(Object target, byte[] value, Handler handler) {
            return obtain(target, value, 3, handler);
        }

        public static Command obtain(Object target, byte[] value, int retries, Handler handler) {
            Command command = new Command();
            command.value = value;
            command.retries = retries;
            command.target = target;
            command.handler = handler;
            return command;
        }

        /**
         * Called on the main looper with the updated characteristic when the command completes.
         */
        public interface Handler {
            void run(Object target);
        }
    }

    /**
     * Indexed by status in the enum overload of didConnected.
     */
    public enum State {
        Disconnected, Connecting, Reconnecting, Connected, Working
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public enum Event {
        Manual, Timeout, PoweredOff, Service, Response
    }

    /**
     * For each connect and disconnect, both overloads are called, the int one first and then the
     * deprecated enum one.
     */
    public abstract static class Delegate<T extends BLEObject> {

        @Deprecated
        public void didConnected(T object, BLEObject.State state) {
        }

        public void didConnected(T object, int status) {
        }

        @Deprecated
        public void didDisconnected(T object, BLEObject.Event event) {
        }

        public void didDisconnected(T object, int event) {
        }

        public void didRecvData(BluetoothGattCharacteristic characteristic, byte[] data) {
        }

        public void didFailData(BluetoothGattCharacteristic characteristic, byte[] data) {
        }

    }

    public Delegate delegate;
    /**
     * Held weakly; its context is needed by every connectGatt call, so it must be set before
     * connecting.
     */
    public WeakReference<BLEManager> manager;
    public BLEModule module;

    public int status = STATUS_DISCONNECTED;
    /**
     * A pending connectGatt attempt due 2.5 s out; whether it is set tells onConnectionStateChange
     * and disconnect that a retry is in flight.
     */
    public Timer reconnectTimer;
    /**
     * Deadline for reaching the connected state; on expiry disconnectEvent becomes EVENT_TIMEOUT.
     */
    public Timer timeoutTimer;
    public BluetoothGatt gatt;
    /**
     * FIFO of GATT operations; index 0 is the one in flight.
     */
    public final List<Command> commands = new ArrayList<>();
    /**
     * Number of sends of the current head command.
     */
    public int retryCount;
    /**
     * Commands given up since the last update or connect; the third one forces an EVENT_RESPONSE
     * disconnect.
     */
    public int failCount;
    public int disconnectEvent;
    /**
     * True while the queue is being worked; sendCommand starts sendHead only when it is false.
     */
    public boolean sending;
    /**
     * Set by disconnect until handleDisconnect finishes; it blocks new commands and makes the
     * coming drop final instead of a reconnect.
     */
    public boolean disconnecting;
    public int connectCount;
    public Object tag;

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Joins notification packets split across several callbacks; it holds at most 256 bytes.
        private final ByteBuffer buffer = ByteBuffer.allocate(256);

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            // This tests a successful connect.
            if (newState == BluetoothGatt.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {

                // A successful link cancels the still-pending retry attempt and replaces the
                // deadline with 6 s for discovery and setup.
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                    startTimeout(6000);
                }
                gatt.discoverServices();

            } else {
                // A failed status closes this gatt and asks the stack to drop its cached services
                // before the loss is handled.
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    BLEModule module = BLEObject.this.module;
                    if (module != null) {
                        // Clear the cached services through the hidden refresh method
                        try {
                            // Any failure of the reflective call is ignored, so the close below
                            // still runs.
                            Method refresh = module.gatt.getClass().getMethod("refresh");
                            refresh.invoke(module.gatt);
                        } catch (Exception ignored) {
                        }
                    }
                    gatt.close();
                }
                // Failures and clean disconnects alike go to handleDisconnect on the main looper.
                Message.obtain(mStatusHandler, HANDLE_DISCONNECT).sendToTarget();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int state) {
            if (state == BluetoothGatt.GATT_SUCCESS && module != null) {
                // Restarts the deadline at 4 s while the setup commands run.
                startTimeout(4000);

                BLEModule module = BLEObject.this.module;
                // Caches the service on the module; if the service is missing, the info reads are
                // skipped but the final gatt command is still queued.
                BluetoothGattService service = module.service = module.gatt.getService(BLEModule.SERVICE_UUID);
                // Info characteristics are read once per module, even across reconnects; each one
                // that matches INFO_UUIDS queues a read answered through module.infoHandler.
                if (service != null && !module.infoRequested) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        for (UUID uuid : BLEModule.INFO_UUIDS) {
                            if (uuid.equals(characteristic.getUuid())) {
                                sendCommand(Command.obtain(characteristic, null, module.infoHandler));
                                break;
                            }
                        }
                    }
                    module.infoRequested = true;
                }
                // This gatt-target command is queued last, so HANDLE_CONNECT fires only after the
                // info reads complete or fail.
                sendCommand(Command.obtain(BLEObject.this.gatt, null));

                return;
            }
            // A failed discovery is simply requested again, limited only by the connect deadline.
            gatt.discoverServices();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();

            // A packet shorter than 20 bytes ends the message; earlier packets are joined to it
            if (value.length > buffer.remaining())
                buffer.clear();
            // Even after the overflow clear, a packet longer than 256 bytes is not stored.
            if (value.length <= buffer.remaining())
                buffer.put(value);
            // Example: packets of 20, 20 and 5 bytes collect 45 bytes; the 5-byte packet ends the
            // message, the value is replaced with all 45 bytes and the buffer is cleared. A lone
            // short packet passes through unchanged.
            if (value.length < 20) {
                if (buffer.position() > value.length) {
                    byte[] temp = new byte[buffer.position()];
                    System.arraycopy(buffer.array(), 0, temp, 0, temp.length);
                    characteristic.setValue(temp);
                }
                Message.obtain(mStatusHandler, HANDLE_UPDATE, characteristic).sendToTarget();

                buffer.clear();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS)
                Message.obtain(mStatusHandler, HANDLE_UPDATE, characteristic).sendToTarget();
        }

        // Write results post nothing; a write at the head advances only when an update for the
        // same characteristic arrives or its retries run out.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Successful descriptor reads advance the queue through HANDLE_UPDATE.
            if (status == BluetoothGatt.GATT_SUCCESS)
                Message.obtain(mStatusHandler, HANDLE_UPDATE, descriptor).sendToTarget();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Successful descriptor writes, such as notification setup, advance the queue the same
            // way.
            if (status == BluetoothGatt.GATT_SUCCESS)
                Message.obtain(mStatusHandler, HANDLE_UPDATE, descriptor).sendToTarget();
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // Skips failed reads, non-negative readings and unchanged values; a true result from
            // updateRssi additionally triggers the level callback.
            if (status == BluetoothGatt.GATT_SUCCESS && rssi < 0 && getModule().getRssi() != rssi) {
                boolean rssiLevel = getModule().updateRssi(rssi);

                if (manager != null && manager.get() != null && manager.get().getDelegate() != null) {
                    manager.get().getDelegate().didDeviceRssi(manager.get(), BLEObject.this, rssi);

                    if (rssiLevel)
                        manager.get().getDelegate().didDeviceRssiLevel(manager.get(), BLEObject.this, getModule().getRssiLevel());
                }
            }
        }

    };

    public static BLEObject module(BLEModule module) {
        return new BLEObject(module);
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setSending(BLEObject object, boolean sending) {
        object.sending = sending;
        return sending;
    }

    public BLEObject(BLEModule module) {
        this.module = module;
    }

    /**
     * Called on the main looper after each completed setup, whether a first connect or a
     * reconnect.
     */
    public void onConnected() {
    }

    /**
     * Called on a drop after the queue is cleared, before the code decides between reconnecting
     * and ending the connection.
     */
    public void onDisconnect() {
    }

    public void onDisconnected(int result) {
    }

    /**
     * Return false to reject the discovered services; HANDLE_CONNECT then disconnects with
     * EVENT_SERVICE.
     */
    public boolean onService() {
        return true;
    }

    /**
     * Return false to keep the head command in place instead of advancing the queue.
     */
    public boolean onRecvData(BluetoothGattCharacteristic characteristic, byte[] data) {
        return true;
    }

    /**
     * Receives the value of a characteristic write that ran out of retries.
     */
    public void onFailData(byte[] data) {
    }

    /**
     * Ends the connection for good when a cause is recorded, disconnect was requested or the
     * module is gone; otherwise it schedules a reconnect.
     */
    public void handleDisconnect() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }

        // A further loss report for a link that has already ended is ignored, after the pending
        // retry is cancelled.
        if (status == STATUS_DISCONNECTED)
            return;

        if (gatt != null)
            gatt.close();

        clearSend();
        onDisconnect();

        mStatusHandler.removeCallbacks(rssiTask);
        mStatusHandler.removeCallbacks(timeoutTask);

        // The adapter being off or turning off overrides any other cause.
        if (BLEManager.adapter == null || BLEManager.adapter.getState() == BluetoothAdapter.STATE_TURNING_OFF
                || BLEManager.adapter.getState() == BluetoothAdapter.STATE_OFF)
            disconnectEvent = EVENT_POWEROFF;

        if (disconnectEvent != 0 || disconnecting || module == null) {
            this.gatt = null;
            disconnecting = false;
            status = STATUS_DISCONNECTED;
            onDisconnected(disconnectEvent);

            if (delegate != null)
                delegate.didDisconnected(BLEObject.this, disconnectEvent);
            if (delegate != null)
                delegate.didDisconnected(BLEObject.this, Event.values()[disconnectEvent]);

            // The delegate is dropped, so a later connect must pass it in again.
            delegate = null;
        } else {
            // A drop during the first attempt stays in CONNECTING, so the delegate still gets
            // didConnected when the connection succeeds.
            if (status != STATUS_CONNECTING)
                status = STATUS_RECONNECTING;

            // An existing deadline is kept; otherwise a 7.2 s one starts, so a reconnect that
            // never completes ends as EVENT_TIMEOUT.
            if (timeoutTimer == null)
                startTimeout(7200L);

            if (reconnectTimer != null)
                reconnectTimer.cancel();
            // Retries 2.5 s later through the module's device, storing the new gatt on both this
            // object and the module.
            reconnectTimer = new Timer();
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    BLEModule module = BLEObject.this.module;
                    if (module != null)
                        BLEObject.this.gatt = module.gatt = module.device.connectGatt(manager.get().context, false, gattCallback);
                }
            }, 2500);
        }
    }

    /**
     * Replaces any pending deadline; on expiry it cancels a pending retry and posts a disconnect
     * with EVENT_TIMEOUT, unless HANDLE_CONNECT cancels it first.
     */
    public void startTimeout(long delay) {
        if (timeoutTimer != null)
            timeoutTimer.cancel();
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (reconnectTimer != null) {
                    reconnectTimer.cancel();
                    reconnectTimer = null;
                }
                timeoutTimer = null;
                disconnectEvent = EVENT_TIMEOUT;
                Message.obtain(mStatusHandler, HANDLE_DISCONNECT).sendToTarget();
            }
        }, delay);
    }

    /**
     * Acts only when disconnected: it stores the delegate, clears the cause, starts a 7.2 s
     * deadline, connects at once and arms a second attempt 2.5 s later.
     */
    public void connect(Delegate delegate) {
        if (status == STATUS_DISCONNECTED) {
            this.delegate = delegate;
            status = STATUS_CONNECTING;
            disconnectEvent = 0;

            startTimeout(7200L);

            if (reconnectTimer != null)
                reconnectTimer.cancel();
            reconnectTimer = new Timer();
            // This fallback attempt closes the first gatt and runs unless onConnectionStateChange
            // cancels reconnectTimer on success.
            reconnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    BLEModule module = BLEObject.this.module;
                    if (module != null) {
                        if (BLEObject.this.gatt != null)
                            BLEObject.this.gatt.close();
                        BLEObject.this.gatt = module.gatt = module.device.connectGatt(manager.get().context, false, gattCallback);
                    }
                }
            }, 2500);

            BLEModule module = this.module;
            if (module != null)
                this.gatt = module.gatt = module.device.connectGatt(manager.get().context, false, gattCallback);
        } else if (status >= STATUS_CONNECTED) {
            // When already connected, the stored delegate is notified again and the argument is
            // ignored; while connecting or reconnecting the call does nothing.
            if (this.delegate != null)
                this.delegate.didConnected(BLEObject.this, status);
            if (this.delegate != null)
                this.delegate.didConnected(BLEObject.this, State.values()[status]);
        }
    }

    public void disconnect() {
        if (status == BLEObject.STATUS_DISCONNECTED || disconnecting)
            return;

        // Clearing the queue and setting disconnecting first blocks new commands, so the coming
        // drop ends the connection instead of reconnecting.
        clearSend();
        disconnecting = true;

        mStatusHandler.removeCallbacks(timeoutTask);

        // Captured before the timer is cancelled and nulled below.
        boolean reconnectPending = this.reconnectTimer != null;
        if (this.reconnectTimer != null) {
            this.reconnectTimer.cancel();
            this.reconnectTimer = null;
        }
        // With no gatt or a pending reconnect attempt, the loss is handled here.
        if (this.gatt != null && !reconnectPending)
            this.gatt.disconnect();
        else
            handleDisconnect();
    }

    /**
     * Removes any earlier poll before posting, so only one RSSI loop runs at a time.
     */
    public void startReadRssi() {
        if (gatt != null) {
            mStatusHandler.removeCallbacks(rssiTask);
            mStatusHandler.postDelayed(rssiTask, 1000);
        }
    }

    public void stopReadRssi() {
        mStatusHandler.removeCallbacks(rssiTask);
    }

    /**
     * Ignored while disconnecting; otherwise it appends the command and sends it at once only if
     * the queue is idle.
     */
    public void sendCommand(Command command) {
        if (disconnecting)
            return;

        // Reset so that a reused Command is not taken for one already issued.
        command.send = false;
        commands.add(command);
        if (!sending) {
            sending = true;
            sendHead(false);
        }
    }

    /**
     * Enables or disables the stack-side notification, then queues a write to the standard 2902
     * client configuration descriptor: disable, notify if supported, otherwise indicate.
     */
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enable) {
        if (characteristic == null || gatt == null)
            return;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BLEManager.UUID("2902"));
        if (descriptor == null)
            return;

        gatt.setCharacteristicNotification(characteristic, enable);
        if (!enable) {
            sendCommand(Command.obtain(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE));
        } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
            sendCommand(Command.obtain(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
        } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
            sendCommand(Command.obtain(descriptor, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE));
        }
    }

    /**
     * Issues the head command, or gives it up once it has exceeded its retries or gatt is null.
     * The caller must make sure commands is not empty.
     */
    public final void sendHead(boolean reSend) {
        Command command = commands.get(0);
        // Example with retries 3: sends happen at retryCount 1, 2 and 3, and the fourth call gives
        // up; the third give-up since the last update disconnects with EVENT_RESPONSE instead of
        // moving on.
        if (++retryCount > command.retries || gatt == null) {
            if (++failCount == 3) {
                disconnectEvent = EVENT_RESPONSE;
                Message.obtain(mStatusHandler, HANDLE_DISCONNECT).sendToTarget();
            } else {
                if (delegate != null && command.value != null && command.target instanceof BluetoothGattCharacteristic)
                    Message.obtain(mStatusHandler, HANDLE_FAILED, command).sendToTarget();

                nextCommand();
            }
            return;
        }

        // Marked as issued so that a matching update completes it and nextCommand removes it.
        command.send = true;
        if (command.target instanceof BluetoothGattCharacteristic) {
            BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) command.target;
            if (command.value != null) {
                characteristic.setValue(command.value);
                gatt.writeCharacteristic(characteristic);
            } else {
                gatt.readCharacteristic(characteristic);
            }

        } else if (command.target instanceof BluetoothGattDescriptor) {
            BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) command.target;
            if (command.value != null) {
                descriptor.setValue(command.value);
                gatt.writeDescriptor(descriptor);
            } else {
                gatt.readDescriptor(descriptor);
            }

        } else {
            // A command aimed at the gatt itself marks the end of the service setup
            if (command.target == gatt)
                Message.obtain(mStatusHandler, HANDLE_CONNECT).sendToTarget();
            // A command for any other target completes at once without a GATT call.
            nextCommand();
            return;
        }
        // Each send gets a 1 s window; if no update arrives, timeoutTask calls back here with
        // reSend set to true.
        mStatusHandler.removeCallbacks(timeoutTask);
        mStatusHandler.postDelayed(timeoutTask, 1000L);
    }

    /**
     * Formats each byte as two lowercase hex digits and a space; null or empty input returns null.
     * Example: -1 gives "0ffffffff " and its last three chars "ff ", while 5 gives "05 ".
     */
    public static String bytesToStr(byte[] data) {
        if (data == null || data.length <= 0)
            return null;
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (byte bt : data) {
            String temp = "0" + Integer.toHexString(bt) + " ";
            builder.append(temp.substring(temp.length() - 3));
        }
        return builder.toString();
    }

    /**
     * Drops the head only if it was issued, so a head that was never sent is sent now rather than
     * lost; then it sends the next head or marks the queue idle.
     */
    public final void nextCommand() {
        retryCount = 0;
        if (commands.size() > 0 && commands.get(0).send)
            commands.remove(0);

        if (commands.size() > 0)
            sendHead(false);
        else
            sending = false;
    }

    /**
     * Empties the queue and resets all counters, leaving the queue idle for the next sendCommand.
     */
    public void clearSend() {
        commands.clear();
        retryCount = 0;
        failCount = 0;
        sending = false;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * True for STATUS_CONNECTED and any higher value.
     */
    public boolean isConnected() {
        return status >= STATUS_CONNECTED;
    }

    public int getStatus() {
        return status;
    }

    public BLEModule getModule() {
        return module;
    }

    public int getConnectCount() {
        return connectCount;
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        if (module != null) {
            return module.getName() + " <" + module.getAddr() + ">";
        }
        return super.toString();
    }
}
