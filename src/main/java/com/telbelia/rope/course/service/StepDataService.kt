/*
 * A bound service that passes step data, received as local broadcasts, on to one listener.
 * onCreate registers a receiver for the "ReceiveStepInfoData" action with LocalBroadcastManager,
 * and onDestroy unregisters it. A client binds and calls TrainBinder.getService to reach the
 * instance. It then calls setOnProgressListener. After that, the "stepInfo" parcelable from each
 * broadcast is logged and handed to the listener. Broadcasts that arrive while no listener is set
 * are logged and then dropped.
 */
package com.telbelia.rope.course.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.LogUtils
import com.cj.common.bean.step.StepData

class StepDataService : Service() {
    // 创建一个Binder对象
    private val trainBinder = TrainBinder()
    /**
     * Only one listener is held at a time. Setting a new one replaces the old one, and passing
     * null stops delivery.
     */
    private var onProgressListener: OnStepDataChange? = null
    // LocalBroadcastManager的引用
    private var broadcastManager: LocalBroadcastManager? = null

    // BroadcastReceiver的引用
    private var broadcastReceiver: ExaminationReceiver? = null

    //log日志TAG标签
    private val TAG = "stepInfo"
    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag(TAG, "onCreate")
        broadcastReceiver = ExaminationReceiver()
        // The manager is kept so that onDestroy unregisters from the same instance it registered
        // with.
        broadcastManager = LocalBroadcastManager.getInstance(applicationContext);
        val intentFilter = IntentFilter()
        intentFilter.addAction("ReceiveStepInfoData")
        broadcastManager!!.registerReceiver(broadcastReceiver!!, intentFilter);
    }

    override fun onDestroy() {
        super.onDestroy()
        if (broadcastManager != null && broadcastReceiver != null) {
            broadcastManager!!.unregisterReceiver(broadcastReceiver!!)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return trainBinder
    }

    inner class TrainBinder : Binder() {
        fun getService(): StepDataService {
            // Returns the outer service itself, so the bound client can call setOnProgressListener
            // on it directly.
            return this@StepDataService
        }
    }

    /**
     * 接收步数信息广播
     */
    inner class ExaminationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var stepData: StepData? =
                intent.getParcelableExtra("stepInfo")
            LogUtils.dTag(TAG, "receiver=$stepData")
            // The listener can receive null when a broadcast carries no "stepInfo" extra.
            onProgressListener?.stepDataChange(stepData)
        }
    }

    /**
     * 自定义一个监听器
     */
    interface OnStepDataChange {
        fun stepDataChange(ropeInfo: StepData?)
    }

    fun setOnProgressListener(onProgressListener: OnStepDataChange?) {
        this.onProgressListener = onProgressListener
    }
}
