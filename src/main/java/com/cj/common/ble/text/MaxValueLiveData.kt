/*
 * Publishes the larger of two integer LiveData sources as one value. Both sources are attached
 * when the mediator gains an active observer and detached again when it loses them. On
 * deactivation the code also resets two DumbbellDeviceManager numbers to 0. Values are emitted
 * with postValue, so each result reaches observers asynchronously on the main thread.
 */
package com.cj.common.ble.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.cj.base.log.LogUtils

/**
 * 最大值获取
 *
 */

class MaxValueLiveData(private val liveData1: LiveData<Int>, private val liveData2: LiveData<Int>) : MediatorLiveData<Int>() {
    override fun onActive() {
        super.onActive()
        addSource(liveData1) { value1 ->
            LogUtils.showCoutomMessage("个数变化", "onActive...value1 = $value1 \t liveData2." + "value = ${liveData2.value}")
            // A source that has no value yet counts as 0, so value1 = 3 with liveData2 unset posts
            // 3.
            postValue(Math.max(value1.toInt(), liveData2.value ?: 0))
        }
        addSource(liveData2) { value2 ->
            LogUtils.showCoutomMessage("个数变化", "onActive...value2 = $value2 \t liveData1.value = ${liveData1.value}")
            postValue(Math.max(value2.toInt(), liveData1.value ?: 0))
        }
    }

    override fun onInactive() {
        super.onInactive()
        LogUtils.showCoutomMessage("个数变化", "onInactive... 不观测了移除")
        // The A and B numbers are set to 0 before the sources are removed.
        DumbbellDeviceManager.updateDeviceANumber(0)
        DumbbellDeviceManager.updateDeviceBNumber(0)
        removeSource(liveData1)
        removeSource(liveData2)
    }
}
