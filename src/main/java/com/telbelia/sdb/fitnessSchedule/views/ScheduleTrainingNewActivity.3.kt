package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ext.onClick
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.example.lib_audio.AudioPlayer
import com.example.lib_audio.PlayAudio
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.dumbell.action.ActionActivity
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {
    // 组间休息相关变量
    var restTime = 0
    private var unit: String? = null
    private var isMerged = false
    private lateinit var mPlayAudio: PlayAudio

    lateinit var mAdapter: ScheduleTrainAdapter
    lateinit var mAudioPlayer: AudioPlayer
    var selectGroup = 0
    var selectMotion = 0
    var selectAction = 0
    /**
     * Reads state through the passed owner rather than this, so the same owner's adapter and
     * selection indices must be set before calling.
     */
    private fun onDumbbellWeightSet(owner: ScheduleTrainingNewActivity) {
        owner.viewDataBinding.clRestFirst.visibility = View.GONE
        BarUtils.setStatusBarColor(owner, 0)
        // selectGroup, selectMotion and selectAction must be valid indices: the null-safe chain
        // guards null lists but not out-of-range positions.
        val actNamePath = owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.actNamePath ?: ""
        val doCount = owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.number
        // Only "SECOND" gives seconds; any other unit, including null, is read as a rep count. For
        // example, number 12 with unit "NUMBER" gives "一组12次机器".
        val doTime = if (StringUtils.equals(owner.unit, "SECOND")) "秒" else "次"
        val reps = "一组$doCount${doTime}机器"
        val isSingle = StringUtils.equals("SINGLE", owner.mAdapter.data[owner.selectGroup].scheduleMotionGroupList?.get(owner.selectMotion)?.scheduleActionList?.get(owner.selectAction)?.actType)
        // A single-arm action needs the extra instruction only when merged and counted by reps;
        // any other action type follows isMerged alone.
        val isNeedLearn = if (isSingle) {
            if (owner.isMerged && StringUtils.equals(owner.unit, "NUMBER")) {
                true
            } else {
                false
            }
        } else {
            owner.isMerged
        }
        // after the action name has been played, announce the set
        owner.mAudioPlayer.startPlayOnline(actNamePath, true) {
            owner.playGroupTip(reps, isNeedLearn)
        }
    }
    private fun dumbbellSetWeight() {
        // Skipped once the activity is finishing; the view updates are posted to the UI thread so
        // callers on any thread can use this.
        if (!isFinishing) {
            ThreadUtils.runOnUiThread {
                viewDataBinding.clEquipment.visibility = View.VISIBLE
                viewDataBinding.dumbbellWeightTv.text = "请将哑铃放回哑铃架调重"
                viewDataBinding.dumbbellWeightImg.setImageResource(R.drawable.dumbbell_weight_ready)
            }
        }
    }

    private fun initEventBus() {
        LiveEventBus
            .get("actionEditorCompaleteNewAdd", String::class.java)
            .observe(this, Observer<String> { data ->
                val actionActBean = GsonUtils.fromJson(data, ActionActBean::class.java)
                addGroupData(actionActBean)
            })

        LiveEventBus
            .get("actionEditorCompaleteNewUpdate", String::class.java)
            .observe(this, Observer<String> { data ->
                val actionActBean = GsonUtils.fromJson(data, ActionActBean::class.java)
                changeGroupData(actionActBean)
            })
        LiveEventBus
            .get("schedule_upload", String::class.java)
            .observe(this) { data: String ->
                dismiss()
                // Malformed data makes JSONObject throw; a missing "code" reads as 0 and so takes
                // the success branch.
                val jsonObject = JSONObject(data)
                val code = jsonObject.optInt("code")
                val msg = jsonObject.optString("msg")
                val type = jsonObject.optString("type")
                if (code == 0) {
                    // On success with type "train", msg carries the record id for the statistics
                    // screen; any other type just closes this screen.
                    if (StringUtils.equals(type, "train")) {
                        val intent = Intent(this, ScheduleStatisticsActivity::class.java)
                        intent.putExtra("id", msg)
                        intent.putExtra("first", true)
                        ActivityUtils.startActivity(intent)
                        finish()
                    } else {
                        finish()
                    }
                } else {
                    // On failure msg is the text shown to the user.
                    showToast(msg)
                }
            }


    }

    private fun initViewAndClick() {
        viewDataBinding.actionProgress.setBgColor("#ffffff")
        viewDataBinding.actionProgress.setProgressColor("#38db94")
        viewDataBinding.collapsedProgress.setBgColor("#7A739A")
        viewDataBinding.collapsedProgress.setProgressColor("#23c789")
        viewDataBinding.clTop.onClick {
            viewDataBinding.clTop.visibility = View.GONE
            viewDataBinding.clCollapsed.visibility = View.VISIBLE
        }
        viewDataBinding.clCollapsed.onClick {
            viewDataBinding.clTop.visibility = View.VISIBLE
            viewDataBinding.clCollapsed.visibility = View.GONE
        }
        viewDataBinding.clControl.onClick {
            // Opens the control panel when the end button is hidden, otherwise closes it.
            setControl(viewDataBinding.tvEndControl.visibility == View.GONE)
            startCollapsedControl()
        }
        // swallows clicks so they don't reach the views below
        viewDataBinding.clRest.setOnClickListener { }
        viewDataBinding.ivBack.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("click_minimize", "training_page", "dumbbell_homepage")
            finish()
        }
        viewDataBinding.ivAddAction.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("add_action", "training_page", "dumbbell_homepage")
            val intent = Intent(activity, ActionActivity::class.java)
            intent.putExtra("type", "add")
            intent.putExtra("ismult", false)
            startActivity(intent)
        }

        viewDataBinding.clActionSort.onClick {
            setControl(true)
            showDragView()
        }
        viewDataBinding.ivControlClose.onClick {
            setControl(true)
        }
        viewDataBinding.ivEnd.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            setControl(true)
            CommonBuryPointUtil.buryPointData("end_training", "training_ page", "dumbbell_homepage")
            showQuitDialog()
        }
        viewDataBinding.tvPlus.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "Increase_time",
                "following_practice",
                "recording_function"
            )
            // Each tap moves the rest time by 10, e.g. 60 becomes 70.
            restTime += 10
        }
        viewDataBinding.tvMinus.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData(
                "reduce_time",
                "following_practice",
                "recording_function"
            )
            restTime -= 10
        }
        viewDataBinding.tvSkip.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            CommonBuryPointUtil.buryPointData("skip", "following_practice", "recording_function")
            // Skipping zeroes the rest time and also stops the rest audio.
            restTime = 0
            mPlayAudio.reset()
        }
        viewDataBinding.tvCancelDrag.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            viewDataBinding.clDrag.visibility = View.GONE
            BarUtils.setStatusBarColor(this, 0)
        }
        viewDataBinding.tvSaveDrag.setOnClickListener { view ->
            if (AntiShakeUtils.isInvalidClick(view)) return@setOnClickListener
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // stores the sorted group order
                viewModel.saveDragData(mAdapter.data)
            }
        }
    }

    fun updateDragData(data: ScheduleGroupData, position: Int) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The view model gets position + 1 while selectGroup keeps the 0-based adapter index.
            viewModel.changeSelectGroup(data, position + 1)
            selectGroup = position
            // Afterwards only the first motion group is marked 1: every 1 becomes 2, then index 0
            // is set back to 1. An empty list makes get(0) throw.
            for (motion in viewModel.selectData.scheduleMotionGroupList ?: ArrayList()) {
                if (motion.isSingle == 1) {
                    motion.isSingle = 2
                }
            }
            viewModel.selectData.scheduleMotionGroupList?.get(0)?.isSingle = 1
            // Warm-up groups start at their first warm action; run and stretch groups leave
            // selectActionValue as it was; others start at the first action of the first motion
            // group, and the !! throw if those lists are null.
            if (viewModel.selectData.scheduleActionValue?.isWarm == 1) {
                viewModel.selectActionValue = viewModel.selectData.warmScheduleActionValueList?.get(0)!!
            } else {
                if (!(viewModel.selectData.scheduleActionValue?.isRun == 1 || viewModel.selectData.scheduleActionValue?.isStretch == 1)) {
                    viewModel.selectActionValue = viewModel.selectData.scheduleMotionGroupList?.get(0)!!.scheduleActionList?.get(0)!!
                }
            }
        }
    }
}
