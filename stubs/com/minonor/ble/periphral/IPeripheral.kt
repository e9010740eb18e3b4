// Stand-in for the minonor BLE SDK's peripheral interface (vendor SDK, not served). The UUID forms
// look the characteristic up in getServices() and fail when no connected device offers it.
package com.minonor.ble.periphral

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.minonor.ota.model.BLEResponse
import com.minonor.ota.model.ConnectionStatus
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

interface IPeripheral {
    var device: BluetoothDevice?
    val state: StateFlow<ConnectionStatus>

    suspend fun connect(device: BluetoothDevice): BLEResponse
    suspend fun reconnect(): BLEResponse
    suspend fun writeSplit(characteristic: BluetoothGattCharacteristic, data: ByteArray): BLEResponse
    suspend fun write(characteristic: BluetoothGattCharacteristic, data: ByteArray): BLEResponse
    suspend fun read(characteristic: BluetoothGattCharacteristic): BLEResponse
    fun notify(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse>
    fun disableNotify(characteristic: BluetoothGattCharacteristic)
    fun indicate(characteristic: BluetoothGattCharacteristic): Flow<BLEResponse>
    fun disableIndicate(characteristic: BluetoothGattCharacteristic)
    fun requestConnectParams(priority: Int)
    fun getServices(): List<BluetoothGattService>
    fun release()
    fun disconnect()

    private fun findCharacteristic(uuid: String): BluetoothGattCharacteristic? {
        val id = UUID.fromString(uuid)
        return getServices().firstNotNullOfOrNull { it.getCharacteristic(id) }
    }

    suspend fun writeSplit(uuid: String, data: ByteArray): BLEResponse =
        findCharacteristic(uuid)?.let { writeSplit(it, data) } ?: BLEResponse.Failed("No characteristic $uuid")

    suspend fun write(uuid: String, data: ByteArray): BLEResponse =
        findCharacteristic(uuid)?.let { write(it, data) } ?: BLEResponse.Failed("No characteristic $uuid")

    suspend fun read(uuid: String): BLEResponse =
        findCharacteristic(uuid)?.let { read(it) } ?: BLEResponse.Failed("No characteristic $uuid")

    fun indicate(uuid: String): Flow<BLEResponse> =
        findCharacteristic(uuid)?.let { indicate(it) } ?: flowOf(BLEResponse.Failed("No characteristic $uuid"))
}
