/*
 * Each invocation registers a fresh ServiceStateListener, so each call gets one service-state
 * callback before that listener removes itself.
 */
package com.example.steper.game

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

class ServiceStateMonitor(private val telephonyManager: TelephonyManager) {
    operator fun invoke() {
        telephonyManager.listen(ServiceStateListener(telephonyManager),
            PhoneStateListener.LISTEN_SERVICE_STATE)
    }
}
