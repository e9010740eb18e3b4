package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    val tag = "train_schedule"

    /** 当前运动小项的动作用时 */
    private var actionTime = 0

    var beginningNumberConnections = 0

    /** 当前动作的索引（第几个） */
    var selectAction = 0

    /** 当前分组的索引（第几组） */
    var selectGroup = 0

    /** 当前运动小项的个数 */
    var mDumbbellNumber = 0

    /** 当前运动小项的索引（第几个） */
    var selectMotion = 0

    private var algorithmId: Int? = 0

    /** 当前动作最长用时 */
    private var maxActionTime = 0

    lateinit var mAdapter: ScheduleTrainAdapter
    private var nextUnit = "NUMBER"

    /** 当前整项之间的休息时间 */
    var restTime = 0

    // 结束当前小项，选中下一个小项或下一个大项，并刷新适配器
    private fun updateData() {
        // 获取当前适配器中的数据列表
        var tempList = mAdapter.data

        // 根据选中的组索引更新数据
        LogUtils.dTag(tag, "-->  selectGroup = ${selectGroup} , selectMotion = $selectMotion")
        // selectGroup and selectMotion must be valid indices here, or the list access throws.
        var groupData = tempList[selectGroup]
        var motionGroupActType = groupData.motionGroupActType
        val motionDataList = groupData.scheduleMotionGroupList

        // When the group has no motion list, nothing advances. Only the progress, scroll and count
        // refresh at the end runs.
        if (motionDataList != null) {
            var motionData = motionDataList[selectMotion]

            // When actionTime is zero or less, the motion stays incomplete, but selection still
            // advances below.
            if (actionTime>0){
                // Device counting applies only to NUMBER units, with at least one connection, a
                // positive algorithmId and a group that is not COMBINE. Otherwise any positive
                // actionTime marks the motion complete.
                if (TextUtils.equals(nextUnit, "NUMBER") && beginningNumberConnections > 0 && algorithmId!! > 0 &&
                    !TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
                    // A counted motion is marked complete only when mDumbbellNumber reaches half
                    // of maxActionTime, compared as a float: a maximum of 12 needs 6 reps, and a
                    // maximum of 11 (5.5) also needs 6.
                    if (mDumbbellNumber >= maxActionTime/2f){
                        motionData.scheduleActionList?.forEach {
                            it.complete = true
                            updateActionData(it)
                        }
                        motionData.trainTime = actionTime
                        motionData.complete = true
                        mAdapter.setActionData(selectMotion,motionData)
                        updateMotionData(motionData)
                    }
                }else{
                    motionData.scheduleActionList?.forEach {
                        it.complete = true
                        updateActionData(it)
                    }
                    motionData.trainTime = actionTime
                    motionData.complete = true
                    mAdapter.setActionData(selectMotion,motionData)
                    updateMotionData(motionData)
                }
            }

            // If more motions remain in this group, move within it. Otherwise move to the next
            // group or finish.
            if (selectMotion < motionDataList.lastIndex) {
                // 更新小项
                LogUtils.dTag(tag, "-->  更新小项2")
                motionData.scheduleActionList?.forEach {
                    it.select = false
                    it.motionSelect = false
                    updateActionData(it)
                }
                motionData.select = false
                // Store the count on the finished motion before selectMotion moves on.
                motionData.dumbbellNumber = mDumbbellNumber
                com.cj.base.log.LogUtils.showCoutomMessage(tag,
                    "-->" + " 保存个数 = " + motionData.dumbbellNumber + " , selectMotion = " + selectMotion
                )
                updateMotionData(motionData)
                mAdapter.setActionData(selectMotion, motionData)

                selectMotion += 1
                selectAction = 0
                motionData = motionDataList[selectMotion]

                // The group's last motion rests afterGroupRest. Every earlier motion rests
                // interGroupRest.
                restTime = if (selectMotion == motionDataList.lastIndex) {
                    motionDataList[selectMotion].afterGroupRest
                } else {
                    motionDataList[selectMotion].interGroupRest // 获取当前项后面的休息时间
                }

                // Only the action at selectAction (0) is selected, but every action of the motion
                // gets motionSelect.
                motionData.scheduleActionList?.forEachIndexed { index, actionData ->
                    if (selectAction == index) {
                        actionData.select = true
                    }
                    actionData.motionSelect = true

                    // Counted actions get the device's heaviest weight as tempWeight, under the
                    // same connection and non-COMBINE conditions as above.
                    if (TextUtils.equals(actionData.unit, "NUMBER") && actionData.algorithmId>0 
                        && beginningNumberConnections > 0 && !TextUtils.equals(
                        "COMBINE", motionGroupActType)) {
                        com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量3")
                        actionData.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                    }

                    updateActionData(actionData)
                }
                motionData.select = true
                actionTime = motionData.runTime // 运动时间
                LogUtils.dTag(tag, "--> motionData.dumbbellNumber = ${motionData.dumbbellNumber} ")

                mDumbbellNumber = motionData.dumbbellNumber // 预计个数
                // Copy the expected count onto the same motion entry in the adapter's list.
                if (!mAdapter.data.isEmpty()) {
                    val motionTempData = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)
                    motionTempData?.dumbbellNumber = mDumbbellNumber
                }
                // The item refresh is posted 200 ms later on the clEquipment view's queue, so it
                // runs after the updates below.
                viewDataBinding.clEquipment.postDelayed({
                    mAdapter.notifyItem(mDumbbellNumber)
                }, 200)
                setDumbbellNumber()

                updateMotionData(motionData)
                mAdapter.setActionData(selectMotion, motionData)
                playAction()
            } else {
                LogUtils.dTag(tag, "-->  更新小项3")
                // 已经选择到最后了，更新外部大项
                if (selectGroup < tempList.lastIndex) {
                    val groupData = mAdapter.data[selectGroup]
                    groupData.select = false
                    groupData.scheduleMotionGroupList?.let { groupMotionList ->
                        val groupMotionData = groupMotionList[selectMotion]
                        groupMotionData.select = false
                        // 更新大项
                        groupMotionData.scheduleActionList?.forEach {
                            it.select = false
                            it.motionSelect = false
                            updateActionData(it)
                        }
                        updateMotionData(groupMotionList[selectMotion])
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage(tag,
                        "==== selectGroup = " + selectGroup + " ,  groupData = " + groupData
                    )
                    mAdapter.setData(selectGroup, groupData)
                    updateGroupData(groupData)


                    // A new group always starts at its first motion and first action.
                    selectGroup += 1
                    selectMotion = 0
                    selectAction = 0
                    val selectGroupData = mAdapter.data[selectGroup]
                    selectGroupData.select = true
                    selectGroupData.scheduleMotionGroupList?.let { nextMotionList ->
                        nextMotionList[selectMotion].select = true
                        actionTime = nextMotionList[selectMotion].runTime
                        mDumbbellNumber = nextMotionList[selectMotion].dumbbellNumber
                        setDumbbellNumber()
                        // Same rest rule as within a group: afterGroupRest only when the first
                        // motion is also the last.
                        restTime = if (selectMotion == nextMotionList.lastIndex) {
                            nextMotionList[selectMotion].afterGroupRest
                        } else {
                            nextMotionList[selectMotion].interGroupRest // 获取当前项后面的休息时间
                        }

                        nextMotionList[selectMotion].scheduleActionList?.forEachIndexed { index, actionData ->
                            if (index == selectAction) { // 更新选中项
                                actionData.select = true
                            }
                            actionData.motionSelect = true // 设置当前大项选中
                            if (TextUtils.equals(
                                    actionData.unit,
                                    "NUMBER"
                                ) && actionData.algorithmId>0  && beginningNumberConnections >0 && 
                                !TextUtils.equals("COMBINE", selectGroupData.motionGroupActType)
                            ) {
                                com.cj.base.log.LogUtils.showCoutomMessage(tag, "-->  更新重量5")
                                actionData.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }

                            updateActionData(actionData)
                        }
                        updateMotionData(motionDataList.get(selectMotion))
                    }

                    com.cj.base.log.LogUtils.showCoutomMessage(tag,
                        "==== selectGroup = " + selectGroup + " , selectGroupDataselectGroupData = " + selectGroupData
                    )
                    mAdapter.setData(selectGroup, selectGroupData)
                    updateGroupData(selectGroupData)

                    playAction()
                } else {
                    LogUtils.dTag(tag, "-->  重置小项")
                    restTime = 0
                    checkProgress()
                }
            }
        }
        // These calls run on every path, including the final group and a null motion list.
        progressChange()
        scrollToPosition()

        com.cj.base.log.LogUtils.showCoutomMessage(tag, "getNumberAndWeight方法调用5")
        getNumberAndWeight(false)
        LogUtils.dTag("data_select", "data=${GsonUtils.toJson(mAdapter.data)}")
    }
}
