/*
 * Runs a countdown that starts at 3. startTimeCutDown clears pending callbacks and posts a
 * runnable that lowers countTime once a second.
 */
package com.example.steper.app.viewmodel

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cj.base.log.LogUtils

class StepTrainViewModel : ViewModel() {
    private val handler = Handler()
    inner class myRunnable : Runnable {
        override fun run() {
            val c = mCountTime.value!!
            // The runnable reposts before it checks, then removes itself when the next value would
            // be 0. Observers see 3, then 2, then 1, and never 0.
            handler.postDelayed(this, 1000)
            val next = c.minus(1)
            if (next == 0) {
                handler.removeCallbacks(this)
                return
            }
            mCountTime.value = next
            LogUtils.showCoutomMessage(
                "countDown",
                "value=$next"
            )
        }
    }

    private var mCountTime = MutableLiveData(3)

    val countTime: LiveData<Int>
        get() = mCountTime

    /**
     * 开始倒计时
     */
    fun startTimeCutDown() {
        // Clears any earlier runnable, so repeated calls don't run two countdowns at once.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(myRunnable(), 1000)
    }

}
