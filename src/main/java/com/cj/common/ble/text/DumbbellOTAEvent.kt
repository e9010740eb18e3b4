/*
 * Event carrying a device mac and an OTA type, which defaults to 0.
 */
package com.cj.common.ble.text

data class DumbbellOTAEvent(val otaMac:String,var otaType:Int=0)
