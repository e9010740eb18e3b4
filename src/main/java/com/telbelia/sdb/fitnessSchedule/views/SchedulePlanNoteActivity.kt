/*
 * Shows a guide screen with a fixed title and the text passed in the "content" intent extra. A
 * back button closes the screen.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.BarUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.utils.AntiShakeUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySchedulePlanNoteBinding

class SchedulePlanNoteActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySchedulePlanNoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_plan_note)

        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.background_F0F4FB))
        // Pushes the title bar down by the status bar height so that it is not drawn under the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.clTitle)

        mBinding.tvTitle.text = "课程指南"

        // A missing extra shows empty text rather than failing.
        val content = intent.getStringExtra("content") ?: ""
        mBinding.tvContent.text = content

        mBinding.ivBack.setOnClickListener {
            // Taps that AntiShakeUtils reports as invalid are ignored.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            finish()
        }

    }
}
