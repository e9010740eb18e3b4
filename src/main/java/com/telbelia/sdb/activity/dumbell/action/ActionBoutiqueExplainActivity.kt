/*
 * Plays a looping video from the "url" extra, caching it under the app's external files directory
 * in actionLib/video, with a custom seek bar, time label and mute toggle. The player's progress
 * listener drives the bar and label unless the user is touching the bar. Releasing the bar
 * converts its percentage into milliseconds and seeks the player. Rotation is requested through
 * the expand button. onConfigurationChanged then swaps the player between full-screen landscape
 * and a portrait box 38% of the parent's height, tracking this in isVertical. In landscape, both
 * the back view and the system back key rotate to portrait instead of finishing.
 */
package com.telbelia.sdb.activity.dumbell.action

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cj.base.log.LogUtils
import com.cj.common.activitys.base.BaseActivity
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActionVideoLayoutBinding
import com.telbelia.video.view.VideoManager
import java.io.File

class ActionBoutiqueExplainActivity : BaseActivity() {
    private var url: String = ""
    private var isVertical: Boolean = true
    private lateinit var binding: ActionVideoLayoutBinding
    /**
     * True means sound is on; the first tap on videoControl sets it and turns mute off.
     */
    private var isNotMute = false
    /**
     * Set by the seek bar's touch listener so the progress callback does not overwrite the bar
     * while it is being dragged.
     */
    private var isTouchSeekBar = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.setStatusBarColor(this, Color.BLACK)
        binding = DataBindingUtil.setContentView(this, R.layout.action_video_layout)
        // toString() turns a missing extra into the text "null" rather than an empty string.
        url = intent.getStringExtra("url").toString()
        val cacheDir = getExternalFilesDir("")
        val file = File(cacheDir?.path + "/actionLib/video/")
        binding.videoPlayer.isLooping = true
        binding.videoPlayer.setUp(url, true, file, "精讲视频")
        binding.videoPlayer.clickStart()
        click()
        backPressedDispatcher()
        binding.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            LogUtils.showCoutomMessage(
                TAG,
                "progress=" + progress + " \t secProgress=" + secProgress + " \t currentPosition=" + currentPosition + " \t duration=" + duration
            )
            // While the bar is held, both the bar and the time label stay frozen until the finger
            // lifts or the touch is cancelled.
            if (!isTouchSeekBar) {//允许
                binding.seekBar.progress = progress.toInt()
                // The label reads "current/total" in MM:SS, with the total taken from the player's
                // duration.
                binding.seekPositionTv.text =
                    convertMMSSString(currentPosition) + "/" + convertMMSSString(binding.videoPlayer.duration.toLong())
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogUtils.showCoutomMessage(
                    TAG,
                    "视频拖动进度seekBar!!.progress.toLong() = " + seekBar.progress.toLong()
                )
                // The bar is treated as a 0–100 percentage, so a 120000 ms video released at 25
                // seeks to 120000 * 25 / 100 = 30000 ms.
                val i =
                    binding.videoPlayer.duration * seekBar.progress / 100f
                VideoManager.getVideoManager(binding.videoPlayer.key).seekTo(i.toLong())
            }

        })
        GSYVideoType.setShowType(4)

        binding.seekBar.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isTouchSeekBar = true
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    isTouchSeekBar = false
                }
                // Returning false leaves the event to the SeekBar, so dragging still works; this
                // listener only records touch state.
                return false
            }

        })

    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        // The progress listener is cleared before release so progress updates no longer reach the
        // views during teardown.
        binding.videoPlayer.setGSYVideoProgressListener(null)
        binding.videoPlayer.release()
        super.onDestroy()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //这个判断就是旋转屏幕
        LogUtils.showCoutomMessage(TAG, "newConfig.orientation = " + newConfig.orientation)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isVertical = false
            val params: ViewGroup.LayoutParams = binding.videoPlayer.layoutParams
            // -1 is MATCH_PARENT, so the player fills the screen; the status bar is hidden and the
            // shadow overlay is shown.
            params.width = -1
            params.height = -1
            binding.videoPlayer.layoutParams = params
            binding.expand.setImageResource(R.drawable.action_lib_small)
            BarUtils.setStatusBarVisibility(this, false)
            binding.shadow.visibility = View.VISIBLE
        } else {
            isVertical = true
            // The cast needs the player's parent to be a ConstraintLayout. A width and height of 0
            // mean match-constraint, which gives the player full width and 38% of the parent's
            // height, pinned to all four parent edges.
            val params = binding.videoPlayer.layoutParams as ConstraintLayout.LayoutParams
            params.width = 0
            params.height = 0
            params.matchConstraintPercentHeight = .38f
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.videoPlayer.layoutParams = params
            binding.expand.setImageResource(R.drawable.video_expand)
            BarUtils.setStatusBarVisibility(this, true)
            binding.shadow.visibility = View.GONE
        }
    }

    private fun click() {
        binding.back.setOnClickListener {
            // In landscape, back presses the expand button, which requests portrait instead of
            // closing.
            if (isVertical) {
                LogUtils.showCoutomMessage(TAG, "来自竖屏的返回")
                finish()
            } else {
                binding.expand.performClick()
            }

        }
        binding.videoControl.setOnClickListener {
            if (!isNotMute) {
                isNotMute = true
                binding.videoControl.setImageResource(R.drawable.ic_course_un_voice)
                VideoManager.getVideoManager(binding.videoPlayer.key).setNeedMute(false)

            } else {
                isNotMute = false
                binding.videoControl.setImageResource(R.drawable.ic_course_voice)
                VideoManager.getVideoManager(binding.videoPlayer.key).setNeedMute(true)
            }
        }
        binding.expand.setOnClickListener {
            // Only the orientation is requested here; the layout changes happen in
            // onConfigurationChanged once the new configuration arrives.
            if (isVertical) {
                ScreenUtils.setLandscape(this)
            } else {
                ScreenUtils.setPortrait(this)
            }
        }
    }

    /**
     * Hours are dropped: 3725000 ms is 3725 s, so minutes = 62 % 60 = 2 and seconds = 5, giving
     * "02:05".
     */
    private fun convertMMSSString(timeMs: Long): String {
        val totalSeconds = timeMs / 1000
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
    private fun backPressedDispatcher() {
        // The callback is tied to this activity's lifecycle. In portrait it finishes. In landscape
        // it clicks back, which in turn clicks expand to rotate to portrait.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true /* enabled by default */
            ) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    LogUtils.showCoutomMessage(TAG, "返回键")
                    if (isVertical) {
                        finish()
                    } else {
                        binding.back.performClick()
                    }

                }
            })
    }
}
