/*
 * Player listener that keeps the activity's playIng flag and video duration in step with playback
 * events. onPrepared records the duration and marks playback as started. Both resume callbacks set
 * the flag true. Pause, fullscreen pause, both completion callbacks and play errors set it false.
 * Every other event is left empty.
 */
package com.telbelia.sdb.fitnessSchedule.views

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.telbelia.sdb.databinding.ActivityScheduleDetailsNewBinding

class PlayerTimeCallback(private val activity: ScheduleDetailsActivity) : VideoAllCallBack {
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    /**
     * Duration is read from the player in the activity's binding only here, after preparation.
     * Until then videoDduration keeps whatever value it held before. The binding cast throws if it
     * is not the new schedule-details binding.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        //播放器时间
        activity.videoDduration = (activity.viewDataBinding as ActivityScheduleDetailsNewBinding).player.duration.toInt()
        //开始播放状态
        activity.playIng = true
    }

    /**
     * Tapping start changes nothing; playIng becomes true only when onPrepared or a resume fires.
     */
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        //暂停状态
        activity.playIng = false
    }

    /**
     * Fullscreen pause clears the flag just like normal pause, so the flag does not depend on
     * display mode.
     */
    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        //暂停状态
        activity.playIng = false
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        //开始播放状态
        activity.playIng = true
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        //开始播放状态
        activity.playIng = true
    }

    /**
     * Seeking leaves playIng untouched whether or not the player is fullscreen.
     */
    override fun onClickSeekbar(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        //暂停状态
        activity.playIng = false
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    /**
     * A playback error also clears the flag, so a failed play does not leave playIng true.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
        activity.playIng = false
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onComplete(url: String?, vararg objects: Any?) {

        //暂停状态
        activity.playIng = false
    }

}
