/*
 * Adapts the Nordic BleManager to the IPeripheral interface: the outer class stores the device and
 * passes every call to a private CoreConnection, which extends BleManager. CoreConnection turns
 * the library's callback requests into suspend functions with suspendCancellableCoroutine, and
 * notifications and indications into Flows with callbackFlow. Connection events from the
 * ConnectionObserver update one MutableStateFlow, which the outer class exposes as state. Services
 * are copied during connection setup, so getServices is empty until a connection has got that far.
 * reconnect only works after connect, because it reuses the device that connect stored.
 */
package com.minonor.ota.periphral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.os.Build
import com.minonor.ble.periphral.IPeripheral
import com.minonor.ota.model.BLEResponse
import com.minonor.ota.model.ConnectionStatus
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.DataSplitter
import no.nordicsemi.android.ble.observer.ConnectionObserver

class NordicPeripheral constructor(context: Context) : IPeripheral {
    /**
     * The single BleManager instance; every request in this class is enqueued on its queue, so
     * operations run one after another rather than in parallel.
     */
    private val core: CoreConnection = CoreConnection(context)
    /**
     * Set on every connect call, even if that connect then fails, so reconnect retries the last
     * device that was asked for.
     */
    override var device: BluetoothDevice? = null
    /**
     * A read-only view of the same flow that CoreConnection's observer writes, so collectors see
     * every status change without copying.
     */
    override val state: StateFlow<ConnectionStatus> = core.localState

    override suspend fun connect(device: BluetoothDevice): BLEResponse {
        this.device = device
        return core.tryConnect(device)
    }

    override suspend fun reconnect(): BLEResponse {
        // Calling reconnect before any connect returns Failed instead of throwing.
        val device = this.device ?: return BLEResponse.Failed("Device is null")
        return core.tryConnect(device)
    }

    override suspend fun writeSplit(
        characteristic: BluetoothGattCharacteristic,
        data: ByteArray
    ): BLEResponse {
        // Unlike write, this lets the library send data larger than one packet, using the splitter
        // below.
        return core.writeSplit(characteristic, data)
    }

    override suspend fun write(
        characteristic: BluetoothGattCharacteristic,
        data: ByteArray
    ): BLEResponse {
        return core.write(characteristic, data)
    }

    override suspend fun read(characteristic: BluetoothGattCharacteristic): BLEResponse {
        return core.read(characteristic)
    }

    override fun notify(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse> {
        return core.notify(characteristic)
    }

    override fun disableNotify(characteristic: BluetoothGattCharacteristic) {
        core.disableNotify(characteristic)
    }

    override fun indicate(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse> {
        return core.indicate(characteristic)
    }

    override fun disableIndicate(characteristic: BluetoothGattCharacteristic) {
        core.disableIndicate(characteristic)
    }

    override fun requestConnectParams(priority: Int) {
        core.requestConnectParam(priority)
    }

    override fun getServices(): List<BluetoothGattService> {
        return core.getServices()
    }

    /**
     * Release does exactly what disconnect does: it queues a disconnect request and nothing more.
     */
    override fun release() {
        disconnect()
    }

    override fun disconnect() {
        // The request is queued and not awaited, so this returns before the link is down; the
        // outcome arrives later through state as DISCONNECTED or LOST.
        core.disconnect().enqueue()
    }

    private class CoreConnection(context: Context) : BleManager(context) {
        /**
         * Starts at IDLE and is written only by the connection observer set in tryConnect.
         */
        val localState =
            MutableStateFlow(ConnectionStatus.IDLE)
        /**
         * Filled from the GATT services during connection setup, and cleared first so that a
         * reconnect does not add duplicates.
         */
        private val mServices: MutableList<BluetoothGattService> = ArrayList()
        // Cuts the message into consecutive chunks of at most maxLength bytes
        private val splitter =
            DataSplitter { message, index, maxLength ->
                val start = index * maxLength
                val length = message.size - start
                // A negative or zero remainder ends the split; for a 50-byte message and maxLength
                // 20, indexes 0, 1 and 2 give bytes 0–20, 20–40 and 40–50, and index 3 has start
                // 60, length -10, and returns null.
                if (length <= 0) {
                    null
                } else {
                    if (length > maxLength) {
                        message.copyOfRange(start, start + maxLength)
                    } else {
                        message.copyOfRange(start, start + length)
                    }
                }
            }


        /**
         * Each call installs a new observer that replaces the previous one; the coroutine resumes
         * on the first ready or failed event, and the isActive checks stop a second resume after
         * cancellation or a later event.
         */
        suspend fun tryConnect(device: BluetoothDevice): BLEResponse =
            suspendCancellableCoroutine { cont ->
                setConnectionObserver(object : ConnectionObserver {
                    override fun onDeviceConnecting(device: BluetoothDevice) {
                        localState.value = ConnectionStatus.CONNECTING
                    }

                    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
                        localState.value = ConnectionStatus.FAILED
                        if (cont.isActive) {
                            cont.resume(BLEResponse.Failed(getReason(reason)))
                        }
                    }

                    // Ready comes after the library's initialization, which includes
                    // isRequiredServiceSupported, so a Success result means mServices is already
                    // filled.
                    override fun onDeviceReady(device: BluetoothDevice) {
                        localState.value = ConnectionStatus.CONNECTED
                        if (cont.isActive) {
                            cont.resume(BLEResponse.Success())
                        }
                    }

                    // Only REASON_SUCCESS counts as an ordinary disconnect; any other reason, such
                    // as link loss, is reported as LOST. This does not resume the continuation,
                    // which is handled by the failed and ready callbacks.
                    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
                        localState.value =
                            if (reason == ConnectionObserver.REASON_SUCCESS) ConnectionStatus.DISCONNECTED
                            else ConnectionStatus.LOST
                    }

                    override fun onDeviceConnected(device: BluetoothDevice) {
                    }

                    override fun onDeviceDisconnecting(device: BluetoothDevice) {
                    }
                })
                // Allows two retries with 1000 ms between them and a 10000 ms timeout; if the
                // attempt gives up, onDeviceFailedToConnect resumes the caller with the reason
                // text.
                connect(device).retry(2, 1000).timeout(10000).enqueue()
            }

        fun requestConnectParam(priority: Int) {
            // On SDK levels below O the request is skipped without any result or error being
            // returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestConnectionPriority(priority).enqueue()
            }
        }

        /**
         * Resumes with Success from the sent callback, or with Failed and the text for the status
         * code from the fail callback, whichever comes first while the coroutine is still active.
         */
        suspend fun writeSplit(
            characteristic: BluetoothGattCharacteristic,
            data: ByteArray
        ): BLEResponse = suspendCancellableCoroutine { cont ->
            writeCharacteristic(characteristic, data)
                .split(splitter)
                .with(DataSentCallback { outbox, response ->
                    if (cont.isActive) {
                        cont.resume(BLEResponse.Success())
                    }
                }).fail(FailCallback { device, status ->
                    if (cont.isActive) {
                        cont.resume(BLEResponse.Failed(getReason(status)))
                    }
                })
                .enqueue()
        }

        suspend fun write(
            characteristic: BluetoothGattCharacteristic,
            data: ByteArray
        ): BLEResponse  = suspendCancellableCoroutine { cont ->
            writeCharacteristic(characteristic, data)
                .with(DataSentCallback { outbox, response ->
                    if (cont.isActive) {
                        cont.resume(BLEResponse.Success())
                    }
                }).fail(FailCallback { device, status ->
                    if (cont.isActive) {
                        cont.resume(BLEResponse.Failed(getReason(status)))
                    }
                })
                .enqueue()
        }

        /**
         * A response with a null value resumes as Failed("Empty Data") rather than as Data, so
         * callers never get a null array.
         */
        suspend fun read(characteristic: BluetoothGattCharacteristic): BLEResponse = suspendCancellableCoroutine {  cont ->
            readCharacteristic(characteristic)
                .with(DataReceivedCallback { _, response ->
                    if (cont.isActive) {
                        val data = response.value
                        if (data == null) {
                            cont.resume(BLEResponse.Failed("Empty Data"))
                        } else {
                            cont.resume(BLEResponse.Data(data))
                        }
                    }
                }).fail(FailCallback { device, status ->
                    if (cont.isActive) {
                        cont.resume(BLEResponse.Failed(getReason(status)))
                    }
                })
                .enqueue()
        }

        /**
         * The data callback is registered before notifications are enabled, so values that arrive
         * right after enabling still reach the flow. Collectors first see Success or Failed for
         * the enable request and then a Data item for each non-null value.
         */
        fun notify(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse> = callbackFlow {
            setNotificationCallback(characteristic).with { _, response ->
                val data = response.value
                if (data != null) {
                    trySend(BLEResponse.Data(data))
                }
            }
            enableNotifications(characteristic).with { device, data ->
                trySend(BLEResponse.Success())
            }.fail { device, status ->
                trySend(BLEResponse.Failed(getReason(status)))
            }.enqueue()
            // Keeps the flow open until the collector cancels. The callback is then replaced with
            // a no-op, but notifications stay enabled on the device until disableNotify is called.
            awaitClose {
                setNotificationCallback(characteristic).with { _, _ ->
                }
            }
        }

        fun disableNotify(characteristic: BluetoothGattCharacteristic) {
            disableNotifications(characteristic).enqueue()
        }

        /**
         * Works like notify but for indications, with the same ordering and close behaviour.
         */
        fun indicate(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse> = callbackFlow {
            setIndicationCallback(characteristic).with { _, response ->
                val data = response.value
                if (data != null) {
                    trySend(BLEResponse.Data(data))
                }
            }
            enableIndications(characteristic).with { device, data ->
                trySend(BLEResponse.Success())
            }.fail { device, status ->
                trySend(BLEResponse.Failed(getReason(status)))
            }.enqueue()
            awaitClose {
                setIndicationCallback(characteristic).with { _, _ ->
                }
            }
        }

        fun disableIndicate(characteristic: BluetoothGattCharacteristic) {
            disableIndications(characteristic).enqueue()
        }

        /**
         * Returns the live list itself, so its contents change when a later connection clears and
         * refills it.
         */
        fun getServices(): List<BluetoothGattService> {
            return mServices
        }

        override fun getGattCallback(): BleManagerGattCallback = object : BleManagerGattCallback() {

            // Always returning true accepts every device whatever services it has, and uses this
            // step only to copy the discovered services.
            override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
                mServices.clear()
                mServices.addAll(gatt.services)
                return true
            }

            override fun onServicesInvalidated() {

            }
        }

        /**
         * Used for both connection failure reasons and request failure statuses; any code not
         * listed gives "Unknown".
         */
        fun getReason(code: Int) : String {
            return when(code) {
                10 -> "The connection timed out."
                0 -> "The disconnection was initiated by the user."
                1 -> "The local device initiated disconnection."
                2 -> "The remote device initiated graceful disconnection."
                3 -> "Link loss"
                4 -> "The device does not hav required services."
                5 -> "Connection attempt was cancelled"
                -2 -> "REASON_DEVICE_NOT_SUPPORTED"
                -1 -> "REASON_DEVICE_DISCONNECTED"
                -3 -> "REASON_NULL_ATTRIBUTE"
                -4 -> "REASON_REQUEST_FAILED"
                -5 -> "REASON_TIMEOUT"
                -6 -> "REASON_VALIDATION"
                -7 -> "REASON_CANCELLED"
                -100 -> "REASON_BLUETOOTH_DISABLED"
                else -> "Unknown"
            }
        }
    }

}
