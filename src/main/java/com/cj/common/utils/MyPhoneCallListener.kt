/*
 * Does the same call-state mapping through PhoneStateListener: it logs each state with the number,
 * maps idle to onCallFinish and maps off-hook or ringing to onCallRinging. Other state values only
 * reach the log and the base class.
 */
package com.cj.common.utils

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.LogUtils

class MyPhoneCallListener : PhoneStateListener() {

    /**
     * Stays null until setCallListener is called, so earlier callbacks are only logged.
     */
    private var listener: CallListener? = null
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        LogUtils.dTag("tell_log", "phone:$phoneNumber,state:$state")
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                listener?.onCallFinish()
            }
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                listener?.onCallRinging()
            }
            TelephonyManager.CALL_STATE_RINGING -> {
                listener?.onCallRinging()
            }
        }
        // The base implementation runs after the listener has been notified.
        super.onCallStateChanged(state, phoneNumber)
    }

    fun setCallListener(callListener: CallListener) {
        this.listener = callListener
    }

}
