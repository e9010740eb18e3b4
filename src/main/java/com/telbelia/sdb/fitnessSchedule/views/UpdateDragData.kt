/*
 * Moves a dragged group to targetGroup. It sets groupPosition on the group, on each of its motion
 * groups and on each of their actions, and persists each through the activity's update methods.
 * The database writes run on the calling thread. The adapter row at position is then refreshed on
 * the main dispatcher.
 */
package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun updateDragData(
    scheduleGroupData: ScheduleGroupData,
    targetGroup: Int,
    activity: ScheduleTrainingNewActivity,
    position: Int,
    viewModel: ViewModel
) {
    //更新数据库
    scheduleGroupData.groupPosition = targetGroup
    // selectGroup stores the adapter position, not targetGroup, so the selection follows the
    // dragged row.
    if (scheduleGroupData.select) {
        activity.selectGroup = position
    }
    val scheduleMotionGroupList = scheduleGroupData.scheduleMotionGroupList
    if (!scheduleMotionGroupList.isNullOrEmpty()) {
        for (scheduleMotionGroupData in scheduleMotionGroupList) {
            val scheduleActionList = scheduleMotionGroupData.scheduleActionList
            // A null or empty action list is skipped, but its motion group is still updated.
            if (!scheduleActionList.isNullOrEmpty()) {
                for (scheduleActionData in scheduleActionList) {
                    scheduleActionData.groupPosition = targetGroup
                    // Each action is written before its parent motion group, and the parent group
                    // is written last.
                    activity.updateActionData(scheduleActionData)
                }
            }
            scheduleMotionGroupData.groupPosition = targetGroup
            activity.updateMotionData(scheduleMotionGroupData)
        }
    }
    activity.updateGroupData(scheduleGroupData)
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        // setData receives the same object whose groupPosition fields were changed above.
        activity.mAdapter.setData(position, scheduleGroupData)
    }
}
