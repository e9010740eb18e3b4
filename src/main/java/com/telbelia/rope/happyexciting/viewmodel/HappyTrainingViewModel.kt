/*
 * Holds the same scroll, picture-in-picture, camera, video-playing and web-back state as
 * HappyPracticeTrainingViewModel. Here, though, the model takes no arguments and the data type is
 * BaseData of HappyExcitingDataBean. Each setter posts asynchronously, so values are delivered to
 * observers on the main thread.
 */
package com.telbelia.rope.happyexciting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.base.bean.BaseData
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.happyexciting.model.HappyTrainingModel

class HappyTrainingViewModel :
    BaseMvvmViewModel<HappyTrainingModel, BaseData<HappyExcitingDataBean>>() {

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }


    //首页哪里部分，横向滑动和竖着滑动的坐标
    val scrollX = MutableLiveData<Int>()
    val scrollPoint = MutableLiveData<Int>()

    fun postScrollX(value: Int) {
        scrollX.postValue(value)
    }

    val pipViewSwitch = MutableLiveData<Boolean>()

    fun setPipViewSwitch(enabled: Boolean) {
        pipViewSwitch.postValue(enabled)
    }

    private val videoPlaying = MutableLiveData<Boolean>()

    fun setVideoPlaying(enabled: Boolean) {
        videoPlaying.postValue(enabled)
    }

    //摄像头
    val cameraSwitch = MutableLiveData<Boolean>()

    fun setCameraSwitch(enabled: Boolean) {
        cameraSwitch.postValue(enabled)
    }

    /**
     * An unset LiveData holds null, so this returns false until a posted value has arrived.
     */
    fun getVideoPlaying(): Boolean {
        return videoPlaying.value ?: false
    }

    /**
     * 点击返回键，webView是否回退页面
     */
    private val webBackSwitch = MutableLiveData<Boolean>()

    fun setWebBackSwitch(enabled: Boolean) {
        webBackSwitch.postValue(enabled)
    }

    fun webBackSwitch() = webBackSwitch

    /**
     * @desc 设置屏幕点到哪里
     */
    val moveX = MutableLiveData<Int>()
    /**
     * moveX and moveY have no setters here, so callers assign or post to them directly.
     */
    val moveY = MutableLiveData<Int>()

    fun postScrollPoint(value: Int) {
        scrollPoint.postValue(value)
    }


    override fun createModel(): HappyTrainingModel {
        return HappyTrainingModel()
    }
}
