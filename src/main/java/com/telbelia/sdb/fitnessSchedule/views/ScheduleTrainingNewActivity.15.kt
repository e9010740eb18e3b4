package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {


    private lateinit var mAdapter: ScheduleTrainAdapter

    private lateinit var scheduleDao: ScheduleTrainDao

    private val userId: Long = 0

    private var planId = 0

    private var unit: String? = null

    private var isMerged = false

    private var changePosition = 0

    private var selectAction = 0

    private var selectMotion = 0

    /**
     * 修改分组信息
     * @param actionActBean ActionActBean
     */
    private fun changeGroupData(actionActBean: ActionActBean) {
        // Every DAO call below runs on the IO dispatcher, and the adapter is only touched again
        // through the Main launch at the end.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val list = mAdapter.data
            // The item at changePosition must be a ScheduleGroupData, or this cast throws.
            val bean = list[changePosition] as ScheduleGroupData
            val groupPosition = bean.groupPosition
            val isCombination = actionActBean.isCombination
            val type = if (isCombination && !actionActBean.subMotionActList.isNullOrEmpty()) {
                "COMBINE"
            } else {
                "SINGLE"
            }
            bean.actGroupName = actionActBean.actName ?: ""
            // A replaced group is reset to defaults: 30 s rest, 3 groups. Earlier edits to the
            // group are not kept.
            bean.interGroupRest = 30
            bean.afterGroupRest = 30
            bean.groupNum = 3
            bean.motionGroupActType = type
            bean.merged = actionActBean.isMerged ?: false
            bean.planId = planId
            // The selection is read before the motion groups are rebuilt, so it can be passed on
            // to the first new motion group.
            val select = bean.select
            //删除原动作
            bean.scheduleMotionGroupList?.forEach {
                it.scheduleActionList?.forEach { action ->
                    scheduleDao.deleteAction(action)
                }
                scheduleDao.deleteMotion(it)
            }
            //添加默认的三个个动作的分组
            val motionList = mutableListOf<ScheduleMotionGroupData>()
            // This always builds three motion groups (motionPosition 1 to 3), matching groupNum =
            // 3 and currentGroup = 3.
            for (i in 1..3) {
                val selectData = select && (i == 1)
                val motion = ScheduleMotionGroupData(
                    motionGroupRest = 30,
                    motionAfterRest = 30,
                    select = selectData,
                    merged = false,
                    groupPosition = groupPosition,
                    motionPosition = i,
                    userId = userId
                )
                val actionList = mutableListOf<ScheduleActionData>()
                if (actionActBean.isCombination && !actionActBean.subMotionActList.isNullOrEmpty()) {
                    actionActBean.subMotionActList?.forEachIndexed { index, data ->
                        var time = if (StringUtils.equals(data.unit, "NUMBER")) {
                            8
                        } else {
                            30
                        }
                        val actId = data.id ?: 0
                        val actName = data.actName ?: ""
                        val capacity = data.capacity ?: false
                        val merge = data.isMerged ?: false
                        // Only the first sub-action of the selected motion group is marked
                        // selected.
                        val selectAction = index == 0 && motion.select
                        val currentTimes = if (motion.select) {
                            1
                        } else {
                            0
                        }
                        // Merged actions get double the default, so 8 becomes 16 and 30 becomes
                        // 60.
                        if (data.isMerged == true) {
                            time *= 2
                        }
                        val times = time
                        val restTime = 30
                        val trainUnit = data.unit ?: "SECOND"
                        // Actions with capacity start at 5 and step by 5. Actions without it have
                        // 0 for both.
                        val weight = if (data.capacity == true) 5f else 0f
                        val weightIncrement = if (data.capacity == true) 5f else 0f
                        val actionVideoPath = data.videoPath ?: ""
                        val actPicPath = data.actPicPath ?: ""
                        val audioPath = data.audioPath ?: ""
                        val userId = userId
                        val trainGoal = 0
                        val isHaveApparatus = false
                        val apparatusData =
                            GsonUtils.toJson(data.instrumentList)
                        val isCustomize = false
                        val action = ScheduleActionData(
                            motionPosition = i,
                            groupPosition = groupPosition,
                            actId = actId,
                            actName = actName,
                            actGroupType = type,
                            interActionRest = restTime,
                            afterActionRest = restTime,
                            capacity = capacity,
                            currentGroup = 3,
                            merged = merge,
                            select = selectAction,
                            motionGroupSelect = currentTimes > 0,
                            times = times,
                            unit = trainUnit,
                            weight = weight,
                            weightIncrement = weightIncrement,
                            actionVideoPath = actionVideoPath,
                            initVideoPath = actPicPath,
                            audioPath = audioPath,
                            isFinish = false,
                            userId = userId,
                            trainGoal = trainGoal,
                            isHaveApparatus = isHaveApparatus,
                            dumbbellId = apparatusData,
                            isCustomize = isCustomize,
                        )
                        actionList.add(action)
                        scheduleDao.insertAction(action)
                    }
                } else {
                    // This uses the same defaults as the combination branch: 8 or 30, doubled when
                    // merged.
                    var time = if (StringUtils.equals(actionActBean.unit, "NUMBER")) {
                        8
                    } else {
                        30
                    }
                    val actId = actionActBean.id ?: 0
                    val actName = actionActBean.actName ?: ""
                    val capacity = actionActBean.capacity ?: false
                    val merge = actionActBean.isMerged ?: false
                    if (actionActBean.isMerged == true) {
                        time *= 2
                    }
                    val times = time
                    val restTime = 30
                    val trainUnit = actionActBean.unit ?: "SECOND"
                    val weight = if (actionActBean.capacity == true) 5f else 0f
                    val weightIncrement = if (actionActBean.capacity == true) 5f else 0f
                    val actionVideoPath = actionActBean.videoPath ?: ""
                    val actPicPath = actionActBean.actPicPath ?: ""
                    val audioPath = actionActBean.audioPath ?: ""
                    val userId = userId
                    val trainGoal = 0
                    val isHaveApparatus = false
                    val isCustomize = false
                    val apparatusData =
                        GsonUtils.toJson(actionActBean.instrumentList)
                    val action = ScheduleActionData(
                        motionPosition = i,
                        groupPosition = groupPosition,
                        actId = actId,
                        actName = actName,
                        actGroupType = type,
                        interActionRest = restTime,
                        afterActionRest = restTime,
                        capacity = capacity,
                        currentGroup = 3,
                        merged = merge,
                        select = false,
                        motionGroupSelect = false,
                        times = times,
                        unit = trainUnit,
                        weight = weight,
                        weightIncrement = weightIncrement,
                        actionVideoPath = actionVideoPath,
                        initVideoPath = actPicPath,
                        audioPath = audioPath,
                        isFinish = false,
                        userId = userId,
                        trainGoal = trainGoal,
                        isHaveApparatus = isHaveApparatus,
                        dumbbellId = apparatusData,
                        isCustomize = isCustomize,
                    )
                    actionList.add(action)
                    scheduleDao.insertAction(action)
                }
                motion.scheduleActionList = actionList
                scheduleDao.insertMotionGroup(motion)
                motionList.add(motion)
            }
            bean.scheduleMotionGroupList = motionList
            // The group row is updated last, after all of its motion groups and actions are
            // inserted.
            scheduleDao.updateGroupInfo(bean)

            // The group is read back from the DAO instead of reusing bean, so the adapter shows
            // the stored rows.
            val group =
                scheduleDao.getAllScheduleGroupDataByUserIdByPosition(userId, groupPosition)
            val motionGroupList =
                scheduleDao.getMotionGroupByPositionByUserId(group.groupPosition, userId)
            motionGroupList?.forEachIndexed { index, motionData ->
                //默认选中动作组
                if (motionData.select) {
                    // If no motion group is selected, selectMotion keeps its earlier value. If
                    // several are selected, the last index wins.
                    selectMotion = index
                }
                //默认选中动作
                val actionList =
                    scheduleDao.getScheduleActionInfoByUserId(motionData.motionPosition,motionData.groupPosition,userId)
                actionList?.forEachIndexed { actionIndex, actionData ->
                    if (actionData.select) {
                        // This writes the activity field. The last selected action seen across all
                        // motion groups wins.
                        this@ScheduleTrainingNewActivity.selectAction = actionIndex
                    }
                }
                motionData.scheduleActionList = actionList
            }
            group.scheduleMotionGroupList = motionGroupList
            // Adapter changes must run on the main thread, so the refreshed group is handed back
            // there.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                mAdapter.setData(changePosition, group)
            }
        }
    }
}
