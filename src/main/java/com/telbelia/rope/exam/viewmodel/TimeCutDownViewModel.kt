/*
 * Runs a three-second countdown exposed as LiveData. startTimeCutDown cancels any pending tick,
 * resets the value to 3 and schedules a runnable that lowers it once a second.
 */
package com.telbelia.rope.exam.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cj.base.log.LogUtils

/**
 *
 * 倒计时3秒的
 */
class TimeCutDownViewModel : ViewModel() {
    fun getCountTime(): LiveData<Int> {
        return mCountTime;
    }

    private val handler = Handler();
    inner class myRunnable : Runnable {
        override fun run() {
            var count: Int = mCountTime.value!!
            // Reposts itself before the check, and the zero branch removes that repost. The value
            // therefore goes 3, 2, 1 and stays at 1 when the countdown stops.
            handler.postDelayed(this, 1000)
            count--
            if (count == 0) {
                //暂停倒计时
                handler.removeCallbacks(this);
            }else{
                mCountTime.value = count
                LogUtils.showCoutomMessage("countDown", "value=" + count)
            }

        }
    }

    private var mCountTime: MutableLiveData<Int> = MutableLiveData(3);

    fun startTimeCutDown() {
        handler.removeCallbacksAndMessages(null)
        mCountTime.value = 3
        handler.postDelayed(myRunnable(), 1000);
    }
}
