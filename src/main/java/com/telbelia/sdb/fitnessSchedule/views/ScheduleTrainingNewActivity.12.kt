package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.bean.fitnessLog.ScheduleMotionGroupInfo
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {
    private var isMerged = false
    private var planId = 0
    lateinit var scheduleDao: ScheduleTrainDao
    private var trainTimeData: ScheduleTrainTimeData? = null
    private var algorithmId: Int? = null
    private var ifAlternate: Boolean? = null
    val userId: Long
    private var unit: String? = null

    // Replaces the stored schedule of this user and restarts the training timer, off the main thread.
    private fun insertDataBase(dataList: ScheduleInfo) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Old groups, sets and actions of this user are cleared first, so the new plan's rows
            // are not mixed with the previous plan.
            scheduleDao.deleteAllGroupByUserId(userId)
            scheduleDao.deleteAllMotionByUserId(userId)
            scheduleDao.deleteAllActionByUserId(userId)
            trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            if (trainTimeData != null) {
                trainTimeData?.let {
                    it.trainTime = 0L
                    it.startTime = System.currentTimeMillis()
                    it.currentTime = System.currentTimeMillis()
                    it.currentClickTime = System.currentTimeMillis()
                    it.isPlaying = true
                    scheduleDao.updateTrainTime(it)
                }
            } else {
                val time = System.currentTimeMillis()
                scheduleDao.insertTrainTimeInfo(
                    ScheduleTrainTimeData(
                        trainTime = 0L,
                        startTime = time,
                        currentTime = System.currentTimeMillis(),
                        currentClickTime = System.currentTimeMillis(),
                        isPlaying = true,
                        userId = userId
                    )
                )
                // Read back after inserting, so the field holds the row as stored, the same as the
                // update branch does.
                trainTimeData = scheduleDao.getScheduleTrainTimeDataByUserId(userId)
            }
            // One timestamp is shared by every group of this plan.
            val time = System.currentTimeMillis()
            val groupList = mutableListOf<ScheduleGroupData>()
            val motionList = mutableListOf<ScheduleMotionGroupData>()
            val actionList = mutableListOf<ScheduleActionData>()

            //动作集合
            val motionInfoList = mutableListOf<ScheduleMotionGroupInfo>()
            dataList.motionPlanV3Param?.warmUpGroup?.motionGroupV3DO?.let {
                motionInfoList.addAll(it)
            }
            dataList.motionPlanV3Param?.trainingGroup?.forEach {
                it.motionGroupV3DO?.let { list ->
                    motionInfoList.addAll(list)
                }
            }

            // Warm-up groups come before training groups, and gat counts from 1 across both, so 2
            // warm-up and 3 training groups give gat 1 to 5. Only the first group is marked
            // current.
            motionInfoList.forEachIndexed { index, group ->
                val gat = index + 1
                val groupData = ScheduleGroupData(
                    scheduleGroupGatsId = gat,
                    name = group.actGroupName,
                    intervalTime = group.interGroupRest,
                    groups = group.groupNum,
                    afterGroupRest = group.afterGroupRest,
                    actGroupType = group.motionGroupActType,
                    isCombination = group.isMerged,
                    scheduleNum = planId,
                    scheduleName = dataList.motionPlanV3Param?.planName  ?: "",
                    startTime = time,
                    isCurrent = index == 0,
                    userId = userId,
                )
                val scheduleMotionGroupList = mutableListOf<ScheduleMotionGroupData>()
                // Produces one set per group count, numbered from 1, so a groupNum of 3 gives sets
                // 1, 2 and 3; a count of zero or less gives no sets and no actions.
                for (i in 1..groupData.groups) {
                    val motionGroupData = ScheduleMotionGroupData(
                        afterGroupRest = group.afterGroupRest,
                        interGroupRest = group.interGroupRest,
                        gatsId = gat,
                        number = i,
                        isFinish = false,
                        isPlaying = false,
                        isCurrent = index == 0 && i == 1,
                        userId = userId
                    )
                    val scheduleActionList = mutableListOf<ScheduleActionData>()
                    // A merged action needs twice its number, so 10 becomes 10 * 2 = 20. Every
                    // action in the first set of the first group is playing, but only its first
                    // action is current. Both weight fields take the same weight.
                    group.actList.forEachIndexed{ gIndex, action ->
                        val actionData = ScheduleActionData(
                            gat = i,
                            gatsId = gat,
                            motionActId = action.motionActId,
                            actName = action.actName,
                            actType = action.actType,
                            afterGroupRest = action.afterGroupRest,
                            interGroupRest = action.interGroupRest,
                            capacity = action.capacity,
                            groupNum = action.groupNum,
                            isCombination = action.isMerged,
                            isCurrent = index == 0 && i == 1  && gIndex == 0,
                            isPlaying = index == 0 && i == 1,
                            need = if (action.isMerged) action.number * 2 else action.number,
                            unit = action.unit,
                            numberHand = action.weight,
                            numberDouble = action.weight,
                            videoPath = action.videoPath,
                            actPicPath = action.actPicPath,
                            actNameFile = action.act?.actNameFile?.url ?: "",
                            isFinish = false,
                            userId = userId,
                            algorithmId = action.act?.algorithmId ?: 0,
                            lumbarDiseases = action.lumbarDiseases,
                            instrumentList = GsonUtils.toJson(action.instrumentList),
                            ifAlternate = action.act?.ifAlternate ?: false,
                        )
                        // The same action object goes into the flat list for the insert and into
                        // its set's own list.
                        actionList.add(actionData)
                        scheduleActionList.add(actionData)
                    }
                    motionGroupData.scheduleActionList = scheduleActionList
                    scheduleMotionGroupList.add(motionGroupData)
                    motionList.add(motionGroupData)
                }
                groupData.scheduleMotionGroupList = scheduleMotionGroupList
                groupList.add(groupData)
            }

            // Groups, then sets, then actions are inserted, all only after the lists are fully
            // built.
            scheduleDao.insertGroupList(groupList)
            scheduleDao.insertMotionGroupList(motionList)
            scheduleDao.insertActionList(actionList)

            // Runs after the inserts, still on the IO dispatcher.
            initData(dataList)
        }
    }

}
