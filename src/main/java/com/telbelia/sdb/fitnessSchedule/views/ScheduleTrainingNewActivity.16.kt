package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.dumbbell.ActionActBean
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.utils.SpUtils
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
    /**
     * The user ID is read once when the activity is constructed. It is used for every insert and
     * query below.
     */
    private val userId = SpUtils.getInstance().userId.toLong() //用户ID
    private var goalWeight = 0f //目标重量
    private var algorithmId: Int? = null //算法ID
    private var unit: String? = null //单位
    private var isMerged = false
    private var planId = 0
    private var selectMotion = 0
    private var selectAction = 0

    // 在末尾新增一组训练：写入组、运动组和动作，再刷新选中状态
    private fun addGroupData(actionActBean: ActionActBean) {
        // 获取最后一个元素的 groupPosition
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The new group goes after the last adapter row, so mAdapter.data must hold at least
            // one row. Its position is that row's groupPosition plus 1.
            val lastGroupPosition = mAdapter.data[mAdapter.data.size -1].groupPosition + 1
            // The start time and plan name are copied from the last row, so the new group joins
            // the same plan.
            val lastStartTime = mAdapter.data[mAdapter.data.size -1].startTime
            val lastPlanName = mAdapter.data[mAdapter.data.size -1].planName

            val groupBean = ScheduleGroupData(
                actionName = actionActBean.actName ?: "",
                planName = lastPlanName,
                actTime = 30,
                restTime = 30,
                phaseRst = 3,
                groupType = if (actionActBean.isCombination == true && !actionActBean.subMotionActList.isNullOrEmpty())
                    "COMBINE" else
                    "SINGLE",
                isMerged = actionActBean.isMerged ?: false,
                planId = planId,
                groupPosition = lastGroupPosition,
                startTime = lastStartTime,
                select = false,
                userId = userId
            )

            //添加运动组
            val motionList = arrayListOf<ScheduleMotionGroupData>()
            // Each new group gets three motion groups, with motionPosition running 1, 2, 3. This
            // matches groupNum = 3 on every action.
            for (i in 1..3) {
                val scheduleMotionGroupData = ScheduleMotionGroupData(
                    actTime = 30,
                    restTime = 30,
                    finish = false,
                    model = false,
                    select = false,
                    groupPosition = lastGroupPosition,
                    motionPosition = i,
                    actionIndex = 0,
                    finishCount = 0,
                    userId = userId
                )

                val actionList = arrayListOf<ScheduleActionData>()
                val actBean = actionActBean
                // This is the same test that sets groupType. A combination with a null or empty
                // subMotionActList is stored as a single action.
                if (actionActBean.isCombination == true && !actionActBean.subMotionActList.isNullOrEmpty()) {
                    for (subBean in actBean.subMotionActList.orEmpty()) {
                        // NUMBER units default to 8 and every other unit to 30. A merged action
                        // doubles this, so 8 becomes 16.
                        val number = if (StringUtils.equals(subBean.unit, "NUMBER")) {
                            8
                        } else {
                            30
                        }

                        val scheduleActionData = ScheduleActionData(
                            groupPosition = lastGroupPosition,
                            motionPosition = i,
                            actionId = subBean.id ?: 0,
                            actionName = subBean.actName ?: "",
                            type = "COMBINE",
                            actTime = 30,
                            restTime = 30,
                            pe = subBean.capacity ?: false,
                            groupNum = 3,
                            isMerged = subBean.isMerged ?: false,
                            fatigue = false,
                            conAlg = false,
                            number = if (subBean.isMerged == true) {
                                number * 2
                            } else {
                                number
                            },
                            unit = subBean.unit ?: "SECOND",
                            originWeight = if (subBean.capacity == true) 5f else 0f,
                            weight = if (subBean.capacity == true) 5f else 0f,
                            videoPath = subBean.videoPath ?: "",
                            actPicPath = subBean.actPicPath ?: "",
                            audioPath = subBean.audioPath ?: "",
                            trainIng = false,
                            userId = userId,
                            algorithmId = subBean.algorithmId,
                            showCheck = false,
                            instrumentList = GsonUtils.toJson(subBean.instrumentList),
                            finish = false
                        )
                        actionList.add(scheduleActionData)
                        scheduleDao.insertAction(scheduleActionData)
                    }
                } else {
                    val number = if (StringUtils.equals(actBean.unit, "NUMBER")) 8 else 30

                    val scheduleActionData = ScheduleActionData(
                        groupPosition = lastGroupPosition,
                        motionPosition = i,
                        actionId = actBean.id ?: 0,
                        actionName = actBean.actName ?: "",
                        type = "SINGLE",
                        actTime = 30,
                        restTime = 30,
                        pe = actBean.capacity ?: false,
                        groupNum = 3,
                        isMerged = actBean.isMerged ?: false,
                        fatigue = false,
                        conAlg = false,
                        number = if (actBean.isMerged == true) {
                            number * 2
                        } else {
                            number
                        },
                        unit = actBean.unit ?: "SECOND",
                        originWeight = if (actBean.capacity == true) 5f else 0f,
                        weight = if (actBean.capacity == true) 5f else 0f,
                        videoPath = actBean.videoPath ?: "",
                        actPicPath = actBean.actPicPath ?: "",
                        audioPath = actBean.audioPath ?: "",
                        trainIng = false,
                        userId = userId,
                        algorithmId = actBean.algorithmId,
                        showCheck = false,
                        instrumentList = GsonUtils.toJson(actBean.instrumentList),
                        finish = false
                    )
                    actionList.add(scheduleActionData)
                    scheduleDao.insertAction(scheduleActionData)
                }
                scheduleMotionGroupData.scheduleActionList = actionList

                //计算每组目标重量
                for (action in actionList) {
                    val number = if (action.isMerged) {
                        action.number * 2
                    } else {
                        action.number
                    }
                    // SECOND actions are divided by 3. For example, 30 × 5 × 3 / 3 = 150. A NUMBER
                    // action with number 8 adds 8 × 5 × 3 = 120. goalWeight keeps growing across
                    // calls and is never reset here.
                    goalWeight += if (StringUtils.equals(action.unit, "SECOND")) {
                        number * action.weight * action.groupNum / 3f
                    } else {
                        number * action.weight * action.groupNum
                    }
                }

                // Actions are inserted first, then their motion group, and the group itself last.
                scheduleDao.insertMotionGroup(scheduleMotionGroupData)
                motionList.add(scheduleMotionGroupData)
            }
            groupBean.scheduleMotionGroupList = motionList
            scheduleDao.insertGroup(groupBean)

            // The group is read back from the DAO by position, so the selection flags below come
            // from stored rows rather than from the objects built above.
            val groupInfo = scheduleDao.getAllScheduleGroupDataByUserIdByPosition(userId, lastGroupPosition)
            val motionInfo = scheduleDao.getMotionGroupByPositionByUserId(groupInfo.groupPosition, userId)
            if (!motionInfo.isNullOrEmpty()) {
                // If several motion groups are flagged select, the last one wins.
                motionInfo.forEachIndexed { index, groupData ->
                    if (groupData.select) {
                        selectMotion = index
                    }
                    val actionList = scheduleDao.getScheduleActionInfoByUserId(groupData.motionPosition, groupData.groupPosition, userId)
                    if (!actionList.isNullOrEmpty()) {
                        // selectAction ends as an index within the last motion group that has a
                        // selected action. It is not reset when none is selected.
                        actionList.forEachIndexed { index1, actionData ->
                            if (actionData.select) {
                                selectAction = index1
                            }
                        }
                    }
                    groupData.scheduleActionList = actionList
                }
            }
            groupInfo.scheduleMotionGroupList = motionInfo

            //切回主线程刷新界面
            viewModel.viewModelScope.launch(Dispatchers.Main) {
               loadGroupSelection(groupInfo, setResultTrue = true)
            }
        }
    }
}
