/*
 * Lets the user pick a rope or run mode and a target, then opens SelectTrainingDayActivity.
 * createType, editType and scheduleId come from the starting intent and are passed on unchanged.
 * The chosen mode and target are packed into a CreateSportInfo. selectModel is the single place
 * where mode, button state and target field visibility are kept in step.
 */
package com.telbelia.sdb.sportSchedule.views

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.sport.CreateSportInfo
import com.cj.common.utils.AntiShakeUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityCreateSportPlanBinding

/**
 * 创建跑步/跳绳日程：选择模式（自由、计时、计数）和目标，下一步选择训练日期
 */
class CreateSportPlanActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCreateSportPlanBinding
    /**
     * Defaults used when the starting intent has no such extra: rope, create, schedule 0, free
     * mode.
     */
    private var createType = "ROPE"
    private var editType = "create"
    private var scheduleId = 0
    private var model = "FREE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_sport_plan)
        createType = intent.getStringExtra("createType") ?: "ROPE"
        editType = intent.getStringExtra("editType") ?: "create"
        scheduleId = intent.getIntExtra("scheduleId", 0)
        mBinding.tvTitle.text = if (StringUtils.equals(createType, "RUN")) "跑步" else "跳绳"
        // 跑步只有自由和计时两种模式
        mBinding.tvModeCount.visibility = if (StringUtils.equals(createType, "RUN")) View.GONE else View.VISIBLE
        // The screen starts in free mode, so the target field is hidden until another mode is
        // chosen.
        selectModel("FREE")

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvModeFree.setOnClickListener { selectModel("FREE") }
        mBinding.tvModeTime.setOnClickListener { selectModel("TIME") }
        mBinding.tvModeCount.setOnClickListener { selectModel("COUNT") }
        mBinding.tvNext.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Empty or non-numeric input counts as 0.
            val target = mBinding.etTarget.text.toString().toIntOrNull() ?: 0
            // Free mode skips the target check. Timed and count modes need a target above 0, so
            // "abc" or "0" shows the error.
            if (!StringUtils.equals(model, "FREE") && target <= 0) {
                mBinding.etTarget.error = "请输入目标"
                return@setOnClickListener
            }
            // 计时目标以分钟输入，按秒保存
            val createSportInfo = CreateSportInfo(
                model,
                if (StringUtils.equals(model, "TIME")) (target * 60).toString() else null,
                if (StringUtils.equals(model, "COUNT")) target.toString() else null,
                null,
                null,
                scheduleId.toString(),
                null
            )
            // The seconds value from a timed target is sent as a string: 30 minutes becomes
            // "1800". A count target is sent as entered.
            val intent = Intent(this, SelectTrainingDayActivity::class.java)
            intent.putExtra("createSportInfo", createSportInfo)
            intent.putExtra("createType", createType)
            intent.putExtra("editType", editType)
            intent.putExtra("scheduleId", scheduleId)
            ActivityUtils.startActivity(intent)
            // This screen closes so that going back from the next step skips it.
            finish()
        }
    }

    /**
     * Stores the mode and marks only its button as selected.
     */
    private fun selectModel(model: String) {
        this.model = model
        mBinding.tvModeFree.isSelected = StringUtils.equals(model, "FREE")
        mBinding.tvModeTime.isSelected = StringUtils.equals(model, "TIME")
        mBinding.tvModeCount.isSelected = StringUtils.equals(model, "COUNT")
        mBinding.etTarget.visibility = if (StringUtils.equals(model, "FREE")) View.GONE else View.VISIBLE
        // The unit label follows the target field, so both are hidden in free mode; the label
        // reads minutes for timed mode and count otherwise.
        mBinding.tvUnit.visibility = mBinding.etTarget.visibility
        mBinding.tvUnit.text = if (StringUtils.equals(model, "TIME")) "分钟" else "个"
    }
}
