/*
 * Passes Android 12+ call-state callbacks to an optional CallListener. Idle reports onCallFinish,
 * and off-hook and ringing both report onCallRinging.
 */
package com.cj.common.utils

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
class MyCallStateListener : TelephonyCallback(), TelephonyCallback.CallStateListener {

    /**
     * Stays null until setCallListener is called, and the safe calls drop any state change that
     * arrives before then.
     */
    private var listener: CallListener? = null

    fun setCallListener(callListener: CallListener) {
        this.listener = callListener
    }

    override fun onCallStateChanged(state: Int) {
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
    }


}
