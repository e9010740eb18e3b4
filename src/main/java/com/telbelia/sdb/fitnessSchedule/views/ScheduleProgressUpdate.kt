/*
 * Refreshes the training screen after a progress change. It writes group, action and weight
 * progress against their goals and reloads both adapters from the new group list. For the selected
 * counted action, it resets the temporary weight to the device maximum and pushes that back into
 * the adapter, unless the group is COMBINE. When dumbbell training is active, it then re-notifies
 * the dumbbell item. Finally it recomputes number and weight and calls playAction and
 * scrollToPosition. The Ref holders let callers pass mutable counters by reference.
 */
package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import com.cj.base.log.LogUtils
import com.cj.common.ble.text.DumbbellDeviceManager
import com.telbelia.rope.utils.file.toHundredPlus
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * 更新进度显示
 */
internal fun ScheduleTrainingNewActivity.updateScheduleProgress(
    group: Ref.IntRef,
    action: Ref.IntRef,
    weight: Ref.FloatRef,
    groupDataList: MutableList<ScheduleGroupData>,
    isHaveDumbbellTrain: Ref.BooleanRef
) {
    LogUtils.showCoutomMessage(tag,"++++ 更新进度")
    viewDataBinding.tvGroup.text =
        String.format(Locale.getDefault(), "%1s/%2s", group.element.toHundredPlus(), goalGroup.toHundredPlus())
    viewDataBinding.tvAction.text =
        String.format(Locale.getDefault(), "%1s/%2s", action.element.toHundredPlus(), goalAction.toHundredPlus())

    viewDataBinding.tvCapacity.text = String.format("%1s/%2s", formatFloatValue(weight.element), formatFloatValue(goalWeight))
    // Both adapters are loaded from groupDataList; syncDragAdapterGroups later matches their items
    // by uid.
    mAdapter.setList(groupDataList)
    mDragAdapter.setList(groupDataList)
    if (mAdapter.data.isNotEmpty()) {
        // data[selectGroup] and an existing list's get throw if an index is out of range, while a
        // null list yields null and skips the block.
        val data = mAdapter.data[selectGroup].scheduleMotionGroupList?.get(selectMotion)?.scheduleActionList?.get(selectAction)
        if (data != null) {
            if (TextUtils.equals(data.unit, "NUMBER") && data.algorithmId > 0 && beginningNumberConnections > 0) {
                // Groups whose act type is COMBINE keep their weight unchanged.
                if (!TextUtils.equals(
                        "COMBINE",
                        mAdapter.data[selectGroup].motionGroupActType
                    )
                ) {
                    data.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                    // This check guards the !! below, but selectMotion must still be a valid
                    // index.
                    if (mAdapter.data[selectGroup].scheduleMotionGroupList?.isNotEmpty() == true) {
                        LogUtils.showCoutomMessage(tag,"更新重量 = "+mAdapter.data[selectGroup].scheduleMotionGroupList!![selectMotion])
                        mAdapter.setActionData(
                            selectMotion,
                            mAdapter.data[selectGroup].scheduleMotionGroupList!![selectMotion]
                        )
                    }
                    updateActionData(data)
                }
            }
        }

        // 刷新页面上显示的哑铃个数
        if (isHaveDumbbellTrain.element && beginningNumberConnections > 0) {
            LogUtils.showCoutomMessage(tag,"更新页面上显示的哑铃个数 , ${mDumbbellNumber}")
            // The total capacity follows the current weight, and only in this branch.
            mSumCapacity = weight.element
            // The refresh is deferred 200 ms through the view's message queue, so it runs on the
            // main thread after the adapter updates above.
            viewDataBinding.clEquipment.postDelayed({
                mAdapter.notifyItem(mDumbbellNumber)
            }, 200)
        }
    }

    LogUtils.showCoutomMessage(tag,"getNumberAndWeight方法调用4")
    getNumberAndWeight(true)

    playAction()
    scrollToPosition()
}
