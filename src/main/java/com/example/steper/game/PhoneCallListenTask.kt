/*
 * Invoking the task registers the given MyPhoneCallListener for service-state changes only, with
 * no call-state flag passed to listen.
 */
package com.example.steper.game

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

import com.cj.common.utils.MyPhoneCallListener

class PhoneCallListenTask(private val telephonyManager: TelephonyManager, private val myPhoneCallListener: MyPhoneCallListener) {
    operator fun invoke() {
        telephonyManager.listen(myPhoneCallListener, PhoneStateListener.LISTEN_SERVICE_STATE)
    }
}
