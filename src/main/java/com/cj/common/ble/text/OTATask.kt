/*
 * Mutable record of one OTA job, matched by mac, with isForceUpdate defaulting to false.
 */
package com.cj.common.ble.text

data class OTATask(var mac: String, var localVersion: String, var isForceUpdate: Boolean = false, var netUrl: String)
