package com.telbelia.sdb.fitnessSchedule.views

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleActionInfo
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.cj.common.utils.AntiShakeUtils
import com.cj.common.utils.SaveUtils
import com.telbelia.sdb.R
import com.telbelia.sdb.activity.dumbell.action.ActionActivity
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    val userId = SaveUtils.getUserId().toLong()
    lateinit var scheduleDao: ScheduleTrainDao
    private var unit: String? = null
    var goalGroup = 0
    var goalAction = 0
    var goalWeight = 0f
    var selectGroup = 0
    var selectMotion = 0
    var selectAction = 0
    var mDumbbellNumber = 0
    private var actionTime = 0
    //不间断训练时间，将一组动作的不间断训练时间加起来
    private var totalTime = 0
    var restTime = 0   // 休息时间
    private var isMerged = false

    private var trainTimeData: ScheduleTrainTimeData? = null

    /**
     * 初始化数据
     */
    private fun initData(dataList: ScheduleInfo) {
        // DAO calls are blocking, so the whole load runs on IO. UI updates are posted back to Main
        // at the end.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            //显示不间断时间
            if (trainTimeData != null) {
                //当前系统时间 -  之前暂停时系统时间 = 两次的时间差
                val currentTime = (System.currentTimeMillis() - trainTimeData!!.currentTime)/1000
                //在计算上两次暂停累计时间，之前保存的不间断时间 + 两次暂停的时间差 = 最新的累计不间断时间
                totalTime = trainTimeData!!.trainTime.toInt() + currentTime.toInt()
            } else {
                // No timing record exists for this user yet. Store one with zero duration and the
                // current time in every timestamp field.
                val currentTimeMillis = System.currentTimeMillis()
                val currentTimeMillis1 = System.currentTimeMillis()

                val lastTimeMillis = System.currentTimeMillis()

                val duration = 0L
                scheduleDao.insertTrainTimeInfo(
                    ScheduleTrainTimeData(
                        0,
                        duration,
                        currentTimeMillis,
                        lastTimeMillis,
                        currentTimeMillis1,
                        true,
                        userId
                    )
                )
                // Read the row back so that trainTimeData holds the stored record rather than
                // staying null.
                trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            }
            dataList.motionPlanV3Param?.trainingGroup?.forEach { info ->
                /** 获取动作组列表 */
                val motionGroupV3DOs: List<ScheduleMotionGroupInfo>? = info.motionGroupV3DO
                if (motionGroupV3DOs != null) {
                    /** 获取动作组列表 */
                    motionGroupV3DOs.forEach { motionGroupV3DO ->
                        /** 获取动作列表 */
                        val actList: List<ScheduleActionInfo> = motionGroupV3DO.actList
                        actList.forEach { actionInfo ->
                            var number = actionInfo.number
                            // A merged action counts twice.
                            number = if (actionInfo.isMerged) 2 * number else number
                            // SECOND actions count a third of their product. For example, number
                            // 30, weight 5 and groupNum 3 give 30*5*3/3 = 150, against 450 for a
                            // rep-based action. The sum adds onto the current goalWeight.
                            goalWeight += if (StringUtils.equals(
                                    actionInfo.unit,
                                    "SECOND"
                                )
                            ) number * actionInfo.weight * motionGroupV3DO.groupNum / 3f else number * actionInfo.weight * motionGroupV3DO.groupNum
                        }
                    }
                }
            }
            /** 获取热身动作组列表 */
            val warmUpMotionGroups: List<ScheduleMotionGroupInfo>? =
                dataList.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO
            // Warm-up groups add to goalWeight by the same rule as the training groups.
            if (warmUpMotionGroups != null) {
                warmUpMotionGroups.forEach { motionGroupV3DO ->
                    /** 获取动作列表 */
                    val actList: List<ScheduleActionInfo> = motionGroupV3DO.actList
                    actList.forEach { actionInfo ->
                        var number = actionInfo.number
                        number = if (actionInfo.isMerged) 2 * number else number
                        goalWeight += if (StringUtils.equals(
                                actionInfo.unit,
                                "SECOND"
                            )
                        ) number * actionInfo.weight * motionGroupV3DO.groupNum / 3f else number * actionInfo.weight * motionGroupV3DO.groupNum
                    }
                }
            }
            var completeGroup = 0
            var completeAction = 0
            var completeWeight = 0f
            var isCompleteData = false
            val scheduleGroupList = scheduleDao.getAllScheduleGroupDataByUserId(userId)
            // With no stored groups, the plan is written to the database and this pass ends
            // without a progress update.
            if (scheduleGroupList == null) {
                insertDataBase(dataList)
                return@launch
            }
            scheduleGroupList.forEachIndexed { index, group ->
                //获取动作组里面的当前正在训练动作组
                if (group.select) {
                    // If several groups are marked select, the last one wins.
                    selectGroup = index
                }
                //获取动作组里面的每个动作组
                val motionGroupList =
                    scheduleDao.getMotionGroupByPositionByUserId(group.groupPosition, userId)
                motionGroupList?.forEachIndexed { j, motion ->
                    goalGroup += 1
                    if (motion.isComplete) {
                        completeGroup += 1
                    }
                    //获取一个动作组中的当前训练
                    if (motion.select) {
                        actionTime = motion.runTime
                        selectMotion = j
                        // The last motion in a group rests for afterGroupRest, and any other
                        // motion rests for interGroupRest.
                        restTime = if (selectMotion == motionGroupList.size - 1) {
                            motion.afterGroupRest
                        } else {
                            motion.interGroupRest
                        }
                        mDumbbellNumber = motion.dumbbellNumber
                        setDumbbellNumber()
                    }
                    //获取动作组里面的每个动作内容
                    val actionList = scheduleDao.getScheduleActionInfoByUserId(
                        motion.motionPosition,
                        motion.groupPosition,
                        userId
                    )
                    // Once set, isCompleteData is never cleared in this loop. Every later motion
                    // and group therefore uses the dumbbell-count branch.
                    if (motion.dumbbellNumber>0){
                        isCompleteData = true
                    }
                    actionList?.forEachIndexed { k, action ->
                        goalAction += 1
                        //获取动作组内当前正在训练的动作
                        if (action.select) {
                            selectAction = k
                        }
                        if (!isCompleteData) {
                            //判断当前动作是否完成
                            if (action.isComplete) {
                                completeAction += 1
                                completeWeight += if (StringUtils.equals(
                                        action.unit,
                                        "SECOND"
                                    )
                                ) action.number * action.weight / 3f else action.number * action.weight
                            }

                        }else{
                            // This branch counts dumbbellNumber times weight and ignores
                            // isComplete and the SECOND rule.
                            completeWeight += motion.dumbbellNumber * action.weight
                        }
                    }
                    // Attach the loaded lists so updateScheduleProgress receives the full tree.
                    motion.scheduleActionList = actionList
                }
                group.scheduleMotionGroupList = motionGroupList
            }
            // Views may only be touched on the main thread.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                updateScheduleProgress(
                    activity,
                    completeGroup,
                    completeAction,
                    completeWeight,
                    scheduleGroupList,
                    isCompleteData
                )
            }
        }
    }

    /**
     * 弹框点击修改动作
     */
    private fun showChangeAction(view :View, p :Int){
        val changeActionView: View
        val changeActionLayout: TextView
        val deleteActionLayout: TextView

        changeActionView = LayoutInflater.from(this).inflate(R.layout.item_schedule_action_change_view, null)
        changeActionLayout = changeActionView.findViewById(R.id.tv_change_action)
        deleteActionLayout = changeActionView.findViewById(R.id.tv_delete_action)
        //创建弹窗
        val pop = PopupWindow(changeActionView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //在某个控件的位置显示弹窗
        pop.showAsDropDown(view, -200, 20)
        // The overlay shows while the popup is open and is hidden again by the dismiss listener.
        viewDataBinding.vWindow.visibility = View.VISIBLE
        pop.setOnDismissListener {
            viewDataBinding.vWindow.visibility = View.GONE
        }
        //修改动作
        changeActionLayout.setOnClickListener {
            // Repeated quick taps are dropped so that only one ActionActivity opens.
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            pop.dismiss()
            //打开动作详情页
            val actionIntent = Intent(activity, ActionActivity::class.java)
            // ActionActivity reads these extras to open in update mode with single selection.
            actionIntent.putExtra("type","update")
            actionIntent.putExtra("ismult",false)
            startActivity(actionIntent)
        }
        //删除动作
        deleteActionLayout.setOnClickListener {
            if (AntiShakeUtils.isInvalidClick(it)) return@setOnClickListener
            pop.dismiss()
            // p is passed through as the position of the action to delete.
            showDeleteConfirmDialog(p)
        }
    }

}
