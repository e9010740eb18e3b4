/*
 * Shows the video-download layout under a transparent status bar.
 */
package com.telbelia.rope.course.views

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.cj.common.activitys.base.BaseActivity
import com.telbelia.rope.R
import com.telbelia.rope.databinding.ActivityDownloadVideoBinding

class VideoDownloadActivity : BaseActivity() {
    private lateinit var mBinding: ActivityDownloadVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_download_video)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // The back control is pushed down by the status bar's height, so it does not sit beneath
        // the now transparent bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.back)

    }
}
