/*
 * Runs a firmware upgrade over BLE as a chain of coroutines in this object's main scope, with each
 * step launching the next. start subscribes to indications on the ...7000 characteristic, and a
 * Success response sends the start request. Each indication that selects a block triggers the
 * block packet, then a split write of its segments to the ...7001 characteristic, then a read of
 * that characteristic. The read either resends the segments or moves to the next block. When no
 * block remains, the upgrade is finished and reported through the state and progress flows, while
 * any failed response logs and cancels the whole scope.
 */
package com.minonor.ota.upgrade

import android.util.Log
import com.minonor.ble.periphral.IPeripheral
import com.minonor.ota.model.BLEResponse
import com.minonor.ota.model.MainFirmware
import com.minonor.ota.model.OtaTask
import com.minonor.ota.toUInt8
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class DefaultUseCase(internal val peripheral: IPeripheral): CoroutineScope by MainScope() {

    enum class Status {
        IDLE,
        IN_PROGRESS,
        SUCCESS,
        FAILED,
    }

    private val TAG = "OtaLib"
    private var task: OtaTask? = null

    /**
     * Throws if any step runs before start has assigned task.
     */
    private val mTask get() = task!!

    /**
     * Read-only views of the private flows, so only this class changes progress and status.
     */
    val progress get() = progressState as StateFlow<Float>
    val mState get() = stateFlow as StateFlow<Status>

    private val progressState = MutableStateFlow(0f)
    private val stateFlow = MutableStateFlow(Status.IDLE)

    /**
     * Each call replaces the task and resets progress to 0 and status to IN_PROGRESS. The collect
     * keeps running, dispatching every response, until the scope is cancelled or the flow ends.
     */
    fun start(bytes: ByteArray) = launch {
        task = MainFirmware(bytes)
        progressState.value = 0f
        stateFlow.value = Status.IN_PROGRESS
        withContext(Dispatchers.Main) {
            peripheral.indicate("00007000-0000-1000-8000-00805f9b34fb").collect { response ->
                when (response) {
                    is BLEResponse.Failed -> failed(response.msg)
                    is BLEResponse.Data -> receivedIndicate(response.bytes)
                    is BLEResponse.Success -> requestOtaStart()
                }
            }
        }
    }

    fun release() {
        // Cancelling MainScope also stops the indication collection, and later launches on this
        // object do nothing.
        this.cancel()
    }

    private fun receivedIndicate(data: ByteArray) {
        // Only indications whose first byte is 1 are acted on. An empty array would throw here.
        if (data[0] == 1.toByte()) {
            // Block index is the byte at index 2 times 8, so 3 gives 24.
            val currentBlock = 8 * data[2].toUInt8()
            mTask.setupBlock(currentBlock)
            if (data[1].toUInt8() == 0) { // 初始化block
                requestNewBlock()
            }
        }
    }

    private fun requestOtaStart() = launch {
        delay(50)
        val packet = mTask.loadRequestStartPacket()
        withContext(Dispatchers.Main) {
            when (val response = peripheral.write(
                "00007000-0000-1000-8000-00805f9b34fb", packet
            )) {
                is BLEResponse.Success, is BLEResponse.Data -> {
                    // The chain stops here. Block transfer only begins when the peripheral sends a
                    // matching indication.
                    peripheral.requestConnectParams(1)
                }
                is BLEResponse.Failed -> failed(response.msg)
            }
        }
    }

    private fun requestNewBlock() = launch {
        val packet = mTask.loadNextBlockPacket()
        if (packet != null) {
            // Progress is taken from the task before each block packet is written.
            progressState.value = mTask.currentProgress()
            withContext(Dispatchers.Main) {
                when (val response = peripheral.write(
                    "00007000-0000-1000-8000-00805f9b34fb", packet
                )) {
                    is BLEResponse.Failed -> failed(response.msg)
                    is BLEResponse.Data -> {}
                    is BLEResponse.Success -> transferSegment()
                }
            }
        } else {
            allDataHaveBeenSent()
        }
    }

    private fun transferSegment() {
        launch {
            delay(50)
            val segments = mTask.loadAllSegments()
            withContext(Dispatchers.Main) {
                when (val response = peripheral.writeSplit(
                    "00007001-0000-1000-8000-00805f9b34fb", segments
                )) {
                    is BLEResponse.Failed -> failed(response.msg)
                    is BLEResponse.Data, is BLEResponse.Success -> {
                        // Once the segments are written, the ack is read back to decide between
                        // resending and moving on.
                        checkAck()
                    }
                }
            }
        }
    }

    private fun checkAck() = launch {
        delay(50)
        withContext(Dispatchers.Main) {
            when (val response = peripheral.read(
                "00007001-0000-1000-8000-00805f9b34fb")) {
                is BLEResponse.Failed -> failed(response.msg)
                is BLEResponse.Data -> {
                    check(response.bytes)
                }
                else -> {}
            }
        }
    }

    private fun check(data: ByteArray) = launch {
        // The bytes read back decide whether the same block's segments go again or the next block
        // is requested.
        if (mTask.needResendSegments(data)) {
            transferSegment()
        } else {
            requestNewBlock()
        }
    }

    private fun allDataHaveBeenSent() = launch {
        delay(50)
        progressState.value = 1f
        peripheral.write(
            "00007000-0000-1000-8000-00805f9b34fb", byteArrayOf(3))
        stateFlow.value = Status.SUCCESS
    }

    private fun failed(reason: String) {
        Log.e(TAG, reason)
        stateFlow.value = Status.FAILED
        // Any failure ends the run for good, since a cancelled scope cannot start a new upgrade.
        this.cancel()
    }
}
