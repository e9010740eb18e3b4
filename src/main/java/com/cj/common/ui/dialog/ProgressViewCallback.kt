/*
 * A callback that receives two TargetProgressViews, their two TextViews and a FrameLayout tied to
 * the second progress view, so the caller can set them up.
 */
package com.cj.common.ui.dialog

import android.widget.FrameLayout
import android.widget.TextView
import com.cj.common.views.TargetProgressView

interface ProgressViewCallback {
    fun viewCallback(
        progressView1: TargetProgressView,
        progressView2: TargetProgressView,
        progressTv1: TextView,
        progressTv2: TextView,
        progressLayout2: FrameLayout
    )
}
