/*
 * Shows one run or rope schedule and lets the user edit it, start a run, or mark it done directly.
 * Details load from planId, scheduleId and createDay, and load again whenever "editSport" is
 * posted. The loaded details are kept in homeSportDetailsInfo, which both the run start and the
 * half-target check in the done dialog read. A done entry must be within range and reach at least
 * half of a timed or count target before overSport posts it.
 */
package com.telbelia.sdb.sportSchedule.views

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.activitys.base.BaseActivity
import com.cj.common.bean.sport.HomeSportDetailsInfo
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.AntiShakeUtils
import com.example.lib_dialog.util.BaseDialog
import com.example.lib_dialog.v3.CustomDialog
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivitySportDetailsBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 跑步/跳绳日程详情：目标、开始、编辑、直接完成
 */
class SportDetailsActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySportDetailsBinding
    /**
     * Filled from the intent. Missing extras give an empty type and zeros.
     */
    private var sportType = ""
    private var scheduleId = 0
    private var planId = 0
    private var createDay = 0L
    private var homeSportDetailsInfo: HomeSportDetailsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sport_details)
        sportType = intent.getStringExtra("sportType") ?: ""
        scheduleId = intent.getIntExtra("scheduleId", 0)
        planId = intent.getIntExtra("planId", 0)
        createDay = intent.getLongExtra("createDay", 0L)
        // 已完成的日程不能再次完成
        mBinding.tvOver.visibility = if (intent.getBooleanExtra("completed", false)) View.GONE else View.VISIBLE
        // Starting a run is offered only for "RUN" schedules.
        mBinding.tvCreateFitness.visibility = if (StringUtils.equals(sportType, "RUN")) View.VISIBLE else View.GONE

        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivEditor.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            val intent = Intent(this, CreateSportPlanActivity::class.java)
            intent.putExtra("createType", sportType)
            intent.putExtra("editType", "edit")
            intent.putExtra("scheduleId", scheduleId)
            ActivityUtils.startActivity(intent)
        }
        mBinding.tvCreateFitness.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            // Does nothing until the details have loaded.
            val info = homeSportDetailsInfo ?: return@setOnClickListener
            val intent = Intent(this, SportRunningActivity::class.java)
            intent.putExtra("scheduleId", scheduleId)
            intent.putExtra("planId", planId)
            intent.putExtra("homeSportDetailsInfo", GsonUtils.toJson(info))
            ActivityUtils.startActivity(intent)
        }
        mBinding.tvOver.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            showOverDialog()
        }
        // The observer is tied to this activity's lifecycle, so reloads stop when it is destroyed.
        LiveEventBus.get("editSport", String::class.java).observe(this) { getSportDetails() }
        getSportDetails()
    }

    /**
     * 获取日程详情
     */
    private fun getSportDetails() {
        val service = CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
        // Any type other than "RUN" loads rope details.
        val observable = if (StringUtils.equals(sportType, "RUN")) {
            service.getSportRunInfo(planId.toString(), scheduleId.toString(), createDay.toString())
        } else {
            service.getSportRopeInfo(planId.toString(), scheduleId.toString(), createDay.toString())
        }
        observable.compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object :
            CommonNetCallback<BaseData<HomeSportDetailsInfo>> {
            override fun onSuccessed(baseData: BaseData<HomeSportDetailsInfo>) {
                // A non-zero code or missing data shows the server's message and keeps any details
                // shown before.
                if (baseData.code == 0 && baseData.data != null) {
                    showDetails(baseData.data)
                } else {
                    showToast(baseData.message)
                }
            }

            override fun onFailed(msg: String) {
                showToast(msg)
            }
        })))
    }

    private fun showDetails(info: HomeSportDetailsInfo) {
        homeSportDetailsInfo = info
        mBinding.tvTitle.text = info.planName ?: ""
        mBinding.tvClockNum.text = when {
            // The target time is stored in seconds and shown in whole minutes: 1800 shows "30min"
            // and 90 shows "1min".
            StringUtils.equals(info.model, "TIME") -> "${(info.time ?: 0) / 60}min"
            StringUtils.equals(info.model, "COUNT") -> "${info.num ?: 0}个"
            else -> "自由"
        }
    }

    /**
     * 直接完成：填写本次运动时长和个数（跳绳）或距离（跑步）
     */
    private fun showOverDialog() {
        CustomDialog.build(this, R.layout.dialog_sport_over_layout) { dialog, v ->
            val etTime = v.findViewById<EditText>(R.id.et_weight)
            val etNumber = v.findViewById<EditText>(R.id.et_body)
            val tvConfirm = v.findViewById<TextView>(R.id.tv_confirm)
            val isRope = StringUtils.equals(sportType, "ROPE")
            etTime.hint = if (isRope) "请输入跳绳时长（min）" else "请输入跑步时长（min）"
            etNumber.hint = if (isRope) "请输入跳绳个数" else "请输入跑步距离（km）"
            // Decimals are allowed only for run distance.
            etNumber.inputType = if (isRope) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            tvConfirm.setOnClickListener {
                if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
                // Empty or non-numeric input returns without showing any error.
                val time = etTime.text.toString().toIntOrNull() ?: return@setOnClickListener
                val number = etNumber.text.toString().toFloatOrNull() ?: return@setOnClickListener
                if (isRope) {
                    if (time !in 1..300) {
                        etTime.error = "范围1-300"
                        return@setOnClickListener
                    }
                    // The count is truncated before the check, so 49.9 counts as 49 and fails.
                    if (number.toInt() !in 50..99999) {
                        etNumber.error = "范围50-99999"
                        return@setOnClickListener
                    }
                } else {
                    if (time !in 5..300) {
                        etTime.error = "范围5-300"
                        return@setOnClickListener
                    }
                    // Both ends are included, so 0.2 km and 50 km are accepted.
                    if (number !in 0.2f..50f) {
                        etNumber.error = "范围0.2-50"
                        return@setOnClickListener
                    }
                }
                // 计时/计数目标未完成一半时不能完成
                val info = homeSportDetailsInfo
                // Example: 10 minutes against an 1800-second target gives 600/1800 ≈ 0.33, which
                // fails. A count ratio applies only to rope. Other modes give 1 and always pass. A
                // zero target makes the float division infinite, so that entry passes.
                val percentage = when {
                    StringUtils.equals(info?.model, "TIME") -> (time * 60).toFloat() / (info?.time ?: 0).toFloat()
                    isRope && StringUtils.equals(info?.model, "COUNT") -> number / (info?.num ?: 0).toFloat()
                    else -> 1f
                }
                // On failure the entry dialog stays open so the user can change the numbers.
                if (percentage < 0.5f) {
                    showOverFailDialog()
                } else {
                    overSport(time, number, dialog)
                }
            }
        }.setCancelable(true)
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setWidthRadio(0.8f)
            .show()
    }

    private fun showOverFailDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "", "我知道了", "数据太小，无法完成目标，请重新输入", 8,
            OverFailLeftClickListener(), OverFailRightClickListener()
        )
    }

    /**
     * Example: 12 minutes is sent as 720. The rope count is sent as an integer, and the run
     * distance is sent as the float entered, in km.
     */
    private fun overSport(time: Int, number: Float, dialog: CustomDialog) {
        val requestMap = HashMap<String, Any>()
        requestMap["planId"] = planId.toString()
        requestMap["scheduleType"] = sportType
        // 时长按秒上传
        if (StringUtils.equals(sportType, "ROPE")) {
            requestMap["ropeTime"] = time * 60
            requestMap["ropeNum"] = number.toInt()
        } else {
            requestMap["runTime"] = time * 60
            requestMap["runDistance"] = number
        }
        // The map is sent as a JSON body. The entry dialog is handed to OverSportCallback along
        // with this activity.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .sportDirectCompletion(GsonUtils.toJson(requestMap).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(OverSportCallback(dialog, this))))
    }
}
