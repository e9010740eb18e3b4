/*
 * A bound service that relays in-process "ReceiveStepInfoData" broadcasts to one listener.
 * onCreate registers ExaminationReceiver with LocalBroadcastManager, and onDestroy unregisters it.
 * A client binds, gets the service through TrainBinder and sets an OnStepDataChange; after that,
 * each training reading that StepDataDelegate broadcasts reaches stepDataChange.
 */
package com.example.steper.app.ble

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cj.common.bean.step.StepData

class StepDataService : Service() {
    private val TAG = "stepInfo"
    private val trainBinder = TrainBinder()
    private var broadcastReceiver: ExaminationReceiver? = null
    private var broadcastManager: LocalBroadcastManager? = null
    /**
     * Only one listener is kept, and setting a new one replaces the old. While it is null,
     * broadcasts are still received but dropped.
     */
    private var onProgressListener: OnStepDataChange? = null
    fun setOnProgressListener(onProgressListener: OnStepDataChange?) {
        this.onProgressListener = onProgressListener
    }

    override fun onCreate() {
        super.onCreate()
        broadcastReceiver = ExaminationReceiver()
        broadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val filter = IntentFilter()
        filter.addAction("ReceiveStepInfoData")
        broadcastManager!!.registerReceiver(broadcastReceiver!!, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastManager != null && broadcastReceiver != null) broadcastManager!!.unregisterReceiver(
            broadcastReceiver!!
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return trainBinder
    }

    inner class TrainBinder : Binder() {
        val service: StepDataService
            get() = this@StepDataService
    }

    inner class ExaminationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If the extra is missing this is null, and the listener gets null.
            val ropeInfo = intent.getParcelableExtra<StepData>("stepInfo")
            onProgressListener?.stepDataChange(ropeInfo)
        }
    }

    interface OnStepDataChange {
        fun stepDataChange(ropeInfo: StepData?)
    }
}
