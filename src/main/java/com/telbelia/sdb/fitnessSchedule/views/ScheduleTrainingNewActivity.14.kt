package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    lateinit var mAdapter: ScheduleTrainAdapter

    private var algorithmId: Int? = null

    /**
     * 默认选中分
     */
    internal var selectGroup = 0

    /**
     * 默认到第一个项目
     */
    internal var selectMotion = 0

    /**
     * 默认到第一个动作
     */
    internal var selectAction = 0

    private var actionTime: Int = 0

    internal var beginningNumberConnections: Int = 0

    internal var mDumbbellNumber: Int = 0

    var restTime = 0

    /**
     * Removes the motion at position from the selected group and moves the selection if it was the
     * deleted one. The selection goes to the previous motion in the last group, to the next group
     * at the end of a group, or otherwise to the motion at the same index.
     */
    private fun deleteMotion(dataList: List<ScheduleMotionGroupData>, position: Int) {
        val data = dataList[position]

        // The job runs on IO and is not awaited, so the adapter and selection updates below
        // proceed alongside it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteMotionJob(data, this@ScheduleTrainingNewActivity)
        }

        if (data.select) {
            // This branch covers only the last motion of the last group, where there is no
            // following motion or group to select.
            if (selectGroup == mAdapter.data.lastIndex && position == dataList.lastIndex) {
                // 选中最后一组最后一个动作
                selectMotion = position - 1
                selectAction = 0
                val motion = dataList[selectMotion]
                motion.select = true
                actionTime = motion.runTime
                mDumbbellNumber = motion.dumbbellNumber

                setDumbbellNumber()

                // The last motion of a group rests afterGroupRest, and any other motion rests
                // interGroupRest.
                restTime =
                    if (selectMotion == dataList.lastIndex) motion.afterGroupRest else motion.interGroupRest
                val actionList = motion.scheduleActionList
                actionList?.apply {
                    for (i in indices) {
                        val action: ScheduleActionData = this[i]
                        // Only the action at selectAction, always 0 here, gets select; every
                        // action gets motionSelect.
                        if (i == selectAction) {
                            action.select = true
                        }
                        action.motionSelect = true
                        if (TextUtils.equals(action.unit, "NUMBER")) {
                            // algorithmId!! throws if it is still null, but it is evaluated only
                            // when beginningNumberConnections > 0.
                            if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                if (!TextUtils.equals(
                                        "COMBINE",
                                        mAdapter.data[selectGroup].motionGroupActType
                                    )
                                ) {
                                    // Count-based actions in non-COMBINE groups with dumbbells
                                    // connected are reset to the device's heaviest weight.
                                    action.tempWeight = DumbbellDeviceManager.maxHeaviestWeight
                                }
                            }
                        }

                        updateActionData(action)
                    }
                }
                updateMotionData(motion)
                mAdapter.setActionData(selectMotion, motion)
                mAdapter.deleteAction(position)
            } else {
                when (position) {
                    dataList.lastIndex -> {
                        // 删除当前组最后一个动作
                        val groupData = mAdapter.data[selectGroup] as ScheduleGroupData
                        groupData.select = false
                        updateGroupData(groupData)
                        mAdapter.setData(selectGroup, groupData)
                        mAdapter.deleteAction(position)
                        // A next group exists here, because the last-motion-of-last-group case was
                        // handled above.
                        selectGroup++
                        selectMotion = 0
                        selectAction = 0

                        val nextGroupData = mAdapter.data[selectGroup] as ScheduleGroupData
                        nextGroupData.select = true
                        nextGroupData.scheduleMotionGroupList?.apply {
                            for (j in indices) {
                                val motion: ScheduleMotionGroupData = this[j]
                                if (j == selectMotion) {
                                    motion.select = true
                                    actionTime = motion.runTime
                                    mDumbbellNumber = motion.dumbbellNumber
                                    setDumbbellNumber()

                                    restTime =
                                        if (selectMotion == nextGroupData.scheduleMotionGroupList?.lastIndex) motion.afterGroupRest else motion.interGroupRest

                                    val actionList = motion.scheduleActionList
                                    actionList?.apply {
                                        for (i in indices) {
                                            val action: ScheduleActionData = this[i]
                                            if (i == selectAction) {
                                                action.select = true
                                            }
                                            action.motionSelect = true
                                            if (TextUtils.equals(action.unit, "NUMBER")) {
                                                if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                                    if (!TextUtils.equals("COMBINE", nextGroupData.motionGroupActType)) {
                                                        action.tempWeight = DumbbellDeviceManager.maxHeaviestWeight
                                                    }
                                                }
                                            }
                                            updateActionData(action)
                                        }
                                    }
                                    updateMotionData(motion)
                                }
                            }
                        }
                        updateGroupData(nextGroupData)
                        mAdapter.setData(selectGroup, nextGroupData)
                    }
                    else -> {
                        // 删除当前运动
                        mAdapter.deleteAction(position)
                        // dataList is read at the same position after deleteAction, so the
                        // selected motion is whichever one dataList holds there at that point.
                        selectMotion = position
                        selectAction = 0
                        val motion = dataList[position]
                        restTime =
                            if (selectMotion == dataList.lastIndex) motion.afterGroupRest else motion.interGroupRest
                        motion.select = true
                        actionTime = motion.runTime
                        mDumbbellNumber = motion.dumbbellNumber
                        setDumbbellNumber()
                        val actions = motion.scheduleActionList
                        actions?.apply {
                            for (i in indices) {
                                val action: ScheduleActionData = this[i]
                                if (i == selectAction) {
                                    action.select = true
                                }
                                action.motionSelect = true
                                if (TextUtils.equals(action.unit, "NUMBER")) {
                                    if (beginningNumberConnections > 0 && algorithmId!! > 0) {
                                        if (!TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
                                            action.tempWeight = DumbbellDeviceManager.maxHeaviestWeight
                                        }
                                    }
                                }
                                updateActionData(action)
                            }
                        }
                        updateMotionData(motion)
                        mAdapter.setActionData(selectMotion, motion)
                    }
                }
            }
        } else if (position < selectMotion) {
            // Deleting an unselected motion before the selection shifts the selection down by one.
            // For example, with selection 3, deleting 1 gives selection 2.
            selectMotion--
            mAdapter.deleteAction(position)
        } else {
            // Deleting an unselected motion after the selection leaves selectMotion unchanged.
            mAdapter.deleteAction(position)
        }
        // This runs synchronously, separately from the IO job launched above.
        deleteMotionDao(data)
        // The payload "1" requests a partial rebind, and it applies to selectGroup, which may
        // already point to the next group.
        mAdapter.notifyItemChanged(selectGroup, "1")
    }

    private fun addMotionAction( scheduleGroupData: ScheduleGroupData) {

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            addMotionActionJob(scheduleGroupData, this@ScheduleTrainingNewActivity)
        }
    }
}
