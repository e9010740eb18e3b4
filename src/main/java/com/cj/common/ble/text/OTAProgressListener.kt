/*
 * Callbacks that report OTA progress for a device address, overall completion, and a failure for
 * one device.
 */
package com.cj.common.ble.text

interface OTAProgressListener {

    fun progress(progress: Double, deviceAddress: String)
    fun otaComplete()
    fun otaFail(deviceAddress: String, message: String?)
}
