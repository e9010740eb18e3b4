/*
 * Mutable record of one device, identified by its fixed MAC, with an editable name, a selection
 * flag and the last scan time.
 */
package com.telbelia.sdb.device.tempbell.bean

data class DeviceBean(
    val deviceMac:String,
    var name:String,
    var isCheck:Boolean = false,
    var lastScanTime: Long = 0,
)
