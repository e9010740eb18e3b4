/*
 * Duplicates the last motion group of a schedule group as a new group one motion position after
 * it. Each of its actions is copied with the selection and completion flags reset and the
 * activity's user id. Each copied action, and then the new motion group, is written through the
 * activity's DAO. The new group is read back by group position, motion position and user id, its
 * action list is reloaded, and the screen is refreshed on the main dispatcher.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import androidx.lifecycle.viewModelScope
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
fun addMotionAction(scheduleGroupData: ScheduleGroupData, activity: ScheduleTrainingNewActivity){
    //获取最后一个批量动作
    val scheduleMotionGroupListI = scheduleGroupData.scheduleMotionGroupList
    // A null or empty list leaves both the stored data and the screen unchanged, because there is
    // no group to copy.
    if (!scheduleMotionGroupListI.isNullOrEmpty()) {
        val scheduleMotionGroup = scheduleMotionGroupListI[scheduleMotionGroupListI.lastIndex]
        //此为要新增的批量动作
        val scheduleMotionGroupNew = ScheduleMotionGroupData(
            afterGroupRest = scheduleMotionGroup.afterGroupRest,
            interGroupRest = scheduleMotionGroup.interGroupRest,
            groupPosition = scheduleMotionGroup.groupPosition,
            motionPosition = scheduleMotionGroup.motionPosition + 1,
            userId = activity.userId,
            isComplete = false,
            isSkip = false,
            select = false,
            trainTime = 0
        )
        //动作列表
        val scheduleActionIList = ArrayList<ScheduleActionData>()
        // A null action list gives a new motion group with no actions; for example, a last
        // motionPosition of 2 makes the new group and every copied action use 3.
        scheduleMotionGroup.scheduleActionList?.forEach { scheduleActionData ->
            val scheduleActionNew = ScheduleActionData(
                motionPosition = scheduleMotionGroup.motionPosition + 1,
                groupPosition = scheduleMotionGroup.groupPosition,
                actId = scheduleActionData.actId,
                actName = scheduleActionData.actName,
                actType = scheduleActionData.actType,
                interGroupRest = scheduleActionData.interGroupRest,
                afterGroupRest = scheduleActionData.afterGroupRest,
                capacity = scheduleActionData.capacity,
                groupNum = scheduleActionData.groupNum,
                isMerged = scheduleActionData.isMerged,
                select = false,
                motionSelect = false,
                number = scheduleActionData.number,
                unit = scheduleActionData.unit,
                weight = scheduleActionData.weight,
                tempWeight = scheduleActionData.weight,
                videoPath = scheduleActionData.videoPath,
                actPicPath = scheduleActionData.actPicPath,
                actNamePath = scheduleActionData.actNamePath,
                isComplete = false,
                userId = activity.userId,
                algorithmId = scheduleActionData.algorithmId,
                lumbarDiseases = scheduleActionData.lumbarDiseases,
                instrumentList = scheduleActionData.instrumentList,
                ifAlternate = scheduleActionData.ifAlternate
            )
            // Each action is inserted before its motion group is; the copy's tempWeight starts
            // from the source action's weight rather than the source's tempWeight.
            activity.scheduleDao.insertAction(scheduleActionNew)
            scheduleActionIList.add(scheduleActionNew)
        }
        scheduleMotionGroupNew.scheduleActionList = scheduleActionIList
        activity.scheduleDao.insertMotionGroup(scheduleMotionGroupNew)
        //动作数据刷新
        val scheduleMotionGroupI = activity.scheduleDao.getMotionGroupByPositionByMotionPositionByUserId(
            scheduleMotionGroupNew.groupPosition,
            scheduleMotionGroupNew.motionPosition,
            activity.userId)
        // The adapter gets the stored record with its actions reloaded from the DAO, not the
        // in-memory copy; if the lookup returns null, the screen is not refreshed.
        if (scheduleMotionGroupI != null) {
            scheduleMotionGroupI.scheduleActionList =
                activity.scheduleDao.getScheduleActionInfoByUserId(scheduleMotionGroupNew.motionPosition,
                    scheduleMotionGroupNew.groupPosition,
                    activity.userId)
            // The DAO calls above run on the caller's thread; only the adapter refresh is moved to
            // the main dispatcher through the view model's scope.
            activity.viewModel.viewModelScope.launch(Dispatchers.Main) {
                refreshMotionAction(activity, scheduleMotionGroupI)
            }
        }
    }
}
