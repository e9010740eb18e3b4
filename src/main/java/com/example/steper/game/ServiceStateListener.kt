/*
 * Used by ServiceStateMonitor; the received ServiceState is never read, and each instance stops
 * listening through the same telephonyManager it was given.
 */
package com.example.steper.game

import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager

class ServiceStateListener(private val telephonyManager: TelephonyManager) :
    PhoneStateListener() {
    // Unregisters itself after the first service state callback
    override fun onServiceStateChanged(serviceState: ServiceState) {
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE)
    }
}
