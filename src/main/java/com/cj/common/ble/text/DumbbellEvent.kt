/*
 * Event value naming a device mac, an event type, its success flag and optional parameters.
 */
package com.cj.common.ble.text

data class DumbbellEvent(val mac: String,val eventType:String,val isSucceed:Boolean,val params:String="")
