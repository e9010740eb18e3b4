package com.telbelia.sdb.fitnessSchedule.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ble.text.DumbbellDeviceManager
import com.example.lib_audio.PlayAudio
import com.telbelia.sdb.R
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {
    
    private var tag: String = javaClass.simpleName

    private var mDumbbellNumber: Int = 0
    private var originDumbbellNumber: Int = 0
    /**
     * Gate for all device calls in this screen: algorithm reset, condition push and weight refresh
     * run only when this is positive.
     */
    private var beginningNumberConnections: Int = 0
    private var algorithmId: Int? = null
    private var nextActionName: String? = null

    //组
    private var selectGroup: Int = 0

    //运动
    private var selectMotion: Int = 0
    private var actionTime = 0

    //动作
    @JvmField

    var selectAction: Int = 0

    lateinit var mAdapter: ScheduleTrainAdapter

    private lateinit var mPlayAudio: PlayAudio

    /**
     * These four counters are zeroed together whenever the dumbbell number is set.
     */
    private var lastmBNumber = 0
    private var lastANumbler = 0

    private var mANumber = 0

    private var mBNumber = 0

    //休息时间
    private var restTime = 0

    private var isMerged = false

    /**
     * Runs only when the tapped group is not already selected. It clears the old group's current
     * motion and actions, then selects the new group's first motion and first action. A non-null
     * motion list is indexed directly, so it must hold at least one motion.
     */
    private fun handleItemClick(
        activity: ScheduleTrainingNewActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  item点击")

        if (!activity.mAdapter.data[position].select) {
            activity.mAdapter.data[activity.selectGroup].select = false
            activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                motionList[activity.selectMotion].select = false
                motionList[activity.selectMotion].scheduleActionList?.forEach { action ->
                    action.select = false
                    action.motionSelect = false
                    activity.updateActionData(action)
                }
                activity.updateMotionData(motionList[activity.selectMotion])
            }
            activity.mAdapter.setData(activity.selectGroup, activity.mAdapter.data[activity.selectGroup])
            activity.updateGroupData(activity.mAdapter.data[activity.selectGroup])

            // Reset only after the old group is cleared, because that clearing still needs the old
            // indices. Both must be zero before the new group's motion is read below.
            activity.selectMotion = 0
            activity.selectAction = 0

            activity.mAdapter.data[position].select = true
            activity.mAdapter.data[position].scheduleMotionGroupList?.let { motionList ->
                motionList[activity.selectMotion].select = true
                activity.actionTime = motionList[activity.selectMotion].runTime
                activity.mDumbbellNumber = motionList[activity.selectMotion].dumbbellNumber
                // selectGroup still holds the old position here, since it is reassigned only at
                // the end. The posted refresh inside runs 200 ms later, by which time it reads the
                // new position.
                activity.setDumbbellNumber()

                motionList[activity.selectMotion].scheduleActionList?.forEachIndexed { index, action ->
                    if (index == activity.selectAction) {
                        action.select = true
                        if (action.isMerged) {
                            // Only the first action (selectAction is 0) can trigger the
                            // side-switch prompt, and only when it is merged.
                            activity.mPlayAudio.play("计划计数换边")
                        }
                    }
                    action.motionSelect = true

                    // The heaviest weight replaces tempWeight only for count-based actions that
                    // have an algorithm. A connection must also have been counted at start, and
                    // COMBINE groups keep their own weights.
                    if (TextUtils.equals(action.unit, "NUMBER") &&
                        action.algorithmId > 0 &&
                        activity.beginningNumberConnections > 0 &&
                        !TextUtils.equals("COMBINE", activity.mAdapter.data[position].motionGroupActType)) {
                        com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  更新重量1")
                        action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                    }
                    activity.updateActionData(action)
                }
                activity.updateMotionData(motionList[activity.selectMotion])
            }

            activity.mAdapter.setData(position, activity.mAdapter.data[position])
            activity.updateGroupData(activity.mAdapter.data[position])
            // Updated last; playAction below sees the new group.
            activity.selectGroup = position

            activity.playAction()
        }
    }

    /**
     * Dispatches by the clicked child view. cl_action repeats the group switch of handleItemClick,
     * then also scrolls, refreshes the dumbbell row, and fetches count and weight.
     */
    private fun handleChildClick(
        activity: ScheduleTrainingNewActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        LogUtils.dTag(activity.tag, "item=${position}")

        val item = activity.mAdapter.data[position]
        when (view.id) {
            R.id.tv_delete -> activity.showDeleteConfirmDialog(position)
            R.id.tv_add_group -> activity.addMotionAction(item)
            R.id.cl_action -> {
                if (!item.select) {
                    activity.mAdapter.data[activity.selectGroup].select = false
                    activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                        motionList[activity.selectMotion].select = false
                        motionList[activity.selectMotion].scheduleActionList?.forEach { action ->
                            action.select = false
                            action.motionSelect = false
                            activity.updateActionData(action)
                        }
                        activity.updateMotionData(motionList[activity.selectMotion])
                    }
                    activity.mAdapter.setData(activity.selectGroup, activity.mAdapter.data[activity.selectGroup])
                    activity.updateGroupData(activity.mAdapter.data[activity.selectGroup])

                    activity.selectMotion = 0
                    activity.selectAction = 0

                    item.select = true
                    item.scheduleMotionGroupList?.let { motionList ->
                        motionList[activity.selectMotion].select = true
                        activity.actionTime = motionList[activity.selectMotion].runTime
                        activity.mDumbbellNumber = motionList[activity.selectMotion].dumbbellNumber
                        motionList[activity.selectMotion].scheduleActionList?.forEachIndexed { index, action ->
                            if (index == activity.selectAction) {
                                action.select = true
                            }
                            action.motionSelect = true

                            if (TextUtils.equals(action.unit, "NUMBER") &&
                                action.algorithmId > 0 &&
                                activity.beginningNumberConnections > 0 &&
                                !TextUtils.equals("COMBINE", item.motionGroupActType)) {
                                com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "-->  更新重量2")
                                action.tempWeight = DumbbellDeviceManager.getMaxHeaviestWeight()
                            }
                            activity.updateActionData(action)
                        }
                        activity.updateMotionData(motionList[activity.selectMotion])
                    }

                    activity.mAdapter.setData(position, item)
                    activity.updateGroupData(item)
                    activity.selectGroup = position

                    activity.scrollToPosition()
                    com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "getNumberAndWeight方法调用1")
                    if (activity.mAdapter.data.isNotEmpty() && !TextUtils.equals("COMBINE", activity.mAdapter.data[activity.selectGroup].motionGroupActType)) {
                        activity.mAdapter.data[activity.selectGroup].scheduleMotionGroupList?.let { motionList ->
                            motionList[activity.selectMotion]?.let { motion ->
                                com.cj.base.log.LogUtils.showCoutomMessage(activity.tag, "进去了")
                                // Writes the current dumbbell number back onto the selected
                                // motion. COMBINE groups are skipped.
                                motion.dumbbellNumber = activity.mDumbbellNumber
                            }
                        }
                        (activity.viewDataBinding as ActivityScheduleTrainingNewBinding).clEquipment.postDelayed({
                            // Delayed 200 ms so it runs after this handler has finished updating
                            // the adapter.
                            activity.mAdapter.notifyItem(activity.mDumbbellNumber)
                        }, 200)
                    }
                    com.cj.base.log.LogUtils.showCoutomMessage(
                        activity.tag,
                        "getNumberAndWeight方法调用1 , ${activity.selectGroup} , ${activity.mDumbbellNumber} , ${activity.selectMotion} , ${activity.mAdapter.data.size}"
                    )

                    // Called after selectGroup is updated, so its COMBINE check reads the newly
                    // selected group.
                    activity.setDumbbellNumber()
                    activity.getNumberAndWeight()
                    activity.playAction()
                }
            }
        }
    }

    fun scrollToPosition() {
        LogUtils.dTag(tag, "++scrollToPosition")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
        }
    }

    /**
     * 设置哑铃编号
     */
    private fun setDumbbellNumber() {
        LogUtils.dTag(tag, "****************  setDumbbellNumber mDumbbellNumber = ${mDumbbellNumber} ,selectGroup = ${selectGroup}")
        originDumbbellNumber = mDumbbellNumber

        // Device calls are made only when beginningNumberConnections is positive.
        if (beginningNumberConnections > 0) {//重置
            DumbbellDeviceManager.resetAlgorithm()
        }
        //重置数据
        lastANumbler = 0
        lastmBNumber = 0
        mANumber = 0
        mBNumber = 0

        // Empty data, a COMBINE group, a null or non-positive algorithmId, or no counted
        // connection each leave the device condition unchanged.
        if ((mAdapter.data.isNotEmpty()) &&
            !TextUtils.equals("COMBINE", mAdapter.data[selectGroup].motionGroupActType)) {
            if (algorithmId != null) {
                // Copied to a local because a mutable property cannot be smart-cast after the null
                // check.
                val currentAlgorithmId = algorithmId!!
                //推送算法设置到设备
                LogUtils.dTag(tag, "设置算法 算法id = ${currentAlgorithmId} , 当前算法名称 = ${nextActionName}")
                if (currentAlgorithmId > 0 && beginningNumberConnections > 0) {
                    DumbbellDeviceManager.setCondition(currentAlgorithmId, nextActionName)
                }
            }
        }
        LogUtils.dTag(tag, "--> 更新mDumbbellNumber = ${mDumbbellNumber}")
        (viewDataBinding as ActivityScheduleTrainingNewBinding).restView.postDelayed({
            mAdapter.notifyItemChanged(selectGroup, mDumbbellNumber)
            updateActionTimeViewForDumbbell()
        }, 200)
    }

    /**
     * No rest follows the last motion of the last group. Everywhere else a positive restTime
     * starts the rest screen before advancing.
     */
    private fun nextAction() {
        LogUtils.dTag(tag, "nextAction...selectGroup= ${selectGroup} , mAdapter.data.lastIndex = ${mAdapter.data.lastIndex}")
        if (selectGroup == mAdapter.data.lastIndex) {
            //最后一项
            if (selectMotion == (mAdapter.data[selectGroup].scheduleMotionGroupList?.lastIndex
                    ?: 0)
            ) { //最后一个运动
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData1")
                updateData()
            } else {
                //非最后一个运动，有休息时间则先休息
                if (restTime > 0) {
                    initRest()
                } else {
                    com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData2")
                    updateData()
                }
            }
        } else {
            if (restTime > 0) {
                initRest()
            } else {
                com.cj.base.log.LogUtils.showCoutomMessage(tag, "updateData3")
                updateData()
            }
        }
    }

    /**
     * 展开拖拽视图
     */
    private fun showDragView() {
        // The status bar is tinted to match the drag view while it is shown.
        BarUtils.setStatusBarColor(this, Color.parseColor("#ECF0FC"))
        (viewDataBinding as ActivityScheduleTrainingNewBinding).clDrag.visibility = View.VISIBLE
    }

}
