/*
 * Holds UI state for a practice training screen and builds its model from five strings given at
 * construction. The scroll, picture-in-picture, camera, video-playing and web-back values are
 * independent LiveData. Each is changed through a setter that posts asynchronously.
 */
package com.telbelia.rope.happyexciting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cj.base.bean.BaseData
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.happyexciting.model.HappyPracticeTrainingModel

class HappyPracticeTrainingViewModel(
    private val practiceType: String,
    private val durationTime: String,
    private val workId: String,
    private val id: String,
    private val musicCustomPracticeType: String
) :
    BaseMvvmViewModel<HappyPracticeTrainingModel, BaseData<HappyPracticePlayBean>>() {

    /**
     * Together with the next override, this tells the base class to load on create but not on
     * resume.
     */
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
     * Returns false when nothing has been posted yet, or when a post from setVideoPlaying has not
     * yet reached the main thread.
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

    /**
     * Returns the LiveData itself rather than its value, so callers observe it instead of reading
     * a snapshot.
     */
    fun webBackSwitch() = webBackSwitch

    /**
     * @desc 设置屏幕点到哪里
     */
    val moveX = MutableLiveData<Int>()
    val moveY = MutableLiveData<Int>()

    fun postScrollPoint(value: Int) {
        scrollPoint.postValue(value)
    }


    override fun createModel(): HappyPracticeTrainingModel {
        // The arguments pass through in constructor order; swapping two of these strings would
        // still compile but would hand the model wrong values.
        return HappyPracticeTrainingModel(
            practiceType,
            durationTime,
            workId,
            id,
            musicCustomPracticeType
        )
    }
}
