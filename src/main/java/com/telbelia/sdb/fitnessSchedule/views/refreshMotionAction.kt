/*
 * Adds a motion group to the main adapter, redraws the selected group with payload "1", then sets
 * the activity's rest time from the selected motion.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.annotation.SuppressLint
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData

@SuppressLint("NotifyDataSetChanged")
fun refreshMotionAction(activity: ScheduleTrainingNewActivity, motionData: ScheduleMotionGroupData) {
    val scheduleGroupDataList = activity.mAdapter.data
    activity.mAdapter.addAction(motionData)
    //批量动作新增数据,更新当前组
    activity.mAdapter.notifyItemChanged(activity.selectGroup, "1")
    //变更最新间隔时长,如果是选中动作的最后一个动作，则直接使用组间休息
    activity.restTime = if (activity.selectMotion == scheduleGroupDataList[activity.selectGroup].scheduleMotionGroupList?.lastIndex) {
        scheduleGroupDataList[activity.selectGroup].scheduleMotionGroupList?.get(activity.selectMotion)?.afterGroupRest ?: 0
    } else {
        scheduleGroupDataList[activity.selectGroup].scheduleMotionGroupList?.get(activity.selectMotion)?.interGroupRest ?: 0
    }
}
