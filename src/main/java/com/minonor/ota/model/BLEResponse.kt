/*
 * Models the result of a BLE operation as one of three cases: success, failure with a message, or
 * success carrying received bytes.
 */
package com.minonor.ota.model

sealed class BLEResponse(
    val state: Boolean,
    val msg: String
) {
    class Success : BLEResponse(true, "Success")

    class Failed(
        private val message: String
    ) : BLEResponse(false, message)

    override fun toString(): String {
        return "BleResult(state=$state, msg=$msg)"
    }

    class Data(val bytes: ByteArray) : BLEResponse(true, "Success")
}
