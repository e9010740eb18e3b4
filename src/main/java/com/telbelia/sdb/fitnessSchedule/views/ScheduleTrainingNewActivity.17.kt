package com.telbelia.sdb.fitnessSchedule.views

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.telbelia.rope.utils.file.toHundredPlus
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    /**
     * This must be set before progressChange runs, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var tag: String

    //Dao...
    lateinit var scheduleDao: ScheduleTrainDao

    lateinit var mAdapter: ScheduleTrainAdapter

    //哑铃数量
    private var mDumbbellNumber = 0
    private var mSumCapacity //本次计划总容量
            = 0f
    private var beginningNumberConnections = 0
    /**
     * This is always 0, and every DAO query in this class filters by it.
     */
    private val userId: Long = 0 //当前的用户id

    //目标动作组数
    private var goalAction = 0

    private var actionTime = 0
    var restTime = 0
    var selectGroup = 0
    var selectMotion = 0
    var selectAction = 0

    /**
     * 删除指定位置的动作组，并重新选中剩余的动作组
     */
    private fun deleteGroup(pos: Int) {
        val removeData = mAdapter.data[pos]
        if (removeData.select == true) {
            if (pos == mAdapter.data.size - 1) {
                // The deleted selected group was the last one, so selection moves to the group
                // before it and restarts at its first motion and first action.
                selectGroup -= 1
                selectMotion = 0
                selectAction = 0
                val selectGroupData = mAdapter.data[selectGroup]
                selectGroupData.select = true
                if (selectGroupData.scheduleMotionGroupList != null) {
                    for ((index1, scheduleMotionGroupData) in selectGroupData.scheduleMotionGroupList!!.withIndex()) {
                        if (index1 == selectMotion) {
                            scheduleMotionGroupData.select = true
                            actionTime = scheduleMotionGroupData.runTime
                            mDumbbellNumber = scheduleMotionGroupData.dumbbellNumber
                            setDumbbellNumber()
                            // The last motion of a group rests for afterGroupRest and any earlier
                            // motion for interGroupRest.
                            restTime = if (selectGroupData.scheduleMotionGroupList != null && selectMotion == selectGroupData.scheduleMotionGroupList!!.size - 1) {
                                scheduleMotionGroupData.afterGroupRest
                            } else {
                                scheduleMotionGroupData.interGroupRest
                            }
                            if (scheduleMotionGroupData.scheduleActionList != null) {
                                // Every action of the selected motion is marked motionSelect, but
                                // only the one at selectAction gets select.
                                for ((i, scheduleActionData) in scheduleMotionGroupData.scheduleActionList!!.withIndex()) {
                                    if (i == selectAction) {
                                        scheduleActionData.select = true
                                    }
                                    scheduleActionData.motionSelect = true
                                }
                            }
                        }
                    }
                }
                // The selected group's index is below pos, so removing pos afterwards does not
                // shift it and setData can run first.
                mAdapter.setData(selectGroup, selectGroupData)
                mAdapter.removeAt(pos)
            } else {
                // This removes first. If pos < selectGroup, the index is shifted back; otherwise
                // the group that slid into pos becomes the selected one.
                mAdapter.removeAt(pos)
                if (pos < selectGroup) {
                    selectGroup -= 1
                }
                val selectGroupData = mAdapter.data[selectGroup]
                selectGroupData.select = true
                if (selectGroupData.scheduleMotionGroupList != null) {
                    for ((index1, scheduleMotionGroupData) in selectGroupData.scheduleMotionGroupList!!.withIndex()) {
                        if (index1 == selectMotion) {
                            scheduleMotionGroupData.select = true
                            actionTime = scheduleMotionGroupData.runTime
                            mDumbbellNumber = scheduleMotionGroupData.dumbbellNumber
                            setDumbbellNumber()
                            restTime = if (selectGroupData.scheduleMotionGroupList != null && selectMotion == selectGroupData.scheduleMotionGroupList!!.size - 1) {
                                scheduleMotionGroupData.afterGroupRest
                            } else {
                                scheduleMotionGroupData.interGroupRest
                            }
                            if (scheduleMotionGroupData.scheduleActionList != null) {
                                for ((i, scheduleActionData) in scheduleMotionGroupData.scheduleActionList!!.withIndex()) {
                                    if (i == selectAction) {
                                        scheduleActionData.select = true
                                    }
                                    scheduleActionData.motionSelect = true
                                }
                            }
                        }
                    }
                }
                mAdapter.setData(selectGroup, selectGroupData)
            }
        } else {
            // An unselected group is being removed. If it sat before the selection, selectGroup
            // moves down one so it still points at the same group.
            if (pos < selectGroup) {
                selectGroup -= 1
            }
            mAdapter.removeAt(pos)
        }
        // removeData was captured before removeAt, so the stored rows are still deleted after the
        // group has left the adapter. The list updates first on the caller's thread, and the
        // database delete runs later on IO.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteGroupData(removeData, this@ScheduleTrainingNewActivity)
        }
    }

    private fun addMotionData(groupPosition: Int, motionPosition: Int) {
        // The DAO reads run on IO, and the view update is posted to Main. Nothing is added when no
        // motion group matches the positions.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            var data =
                scheduleDao.getMotionGroupByPositionByMotionPositionByUserId(
                    groupPosition,
                    motionPosition,
                    userId
                )
            if (data != null) {
                // The actions are looked up with motionPosition before groupPosition, the reverse
                // of the motion-group query above.
                data.scheduleActionList =
                    scheduleDao.getScheduleActionInfoByUserId(motionPosition, groupPosition, userId)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    addMotionDataToView(this@ScheduleTrainingNewActivity, data)
                }
            }
        }

    }

    /**
     * 进度变化
     */
    internal fun progressChange() {
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "progressChange...")
        var completedGroupSum = 0
        var groupSum = 0
        var completedActionSum = 0
        var sumCapacity = 0f
        var averageCapacity = 0f
        //记录是否存在个数动作
        var optimize = false
        for (scheduleGroupData in mAdapter.data) {
            if (!scheduleGroupData.scheduleMotionGroupList.isNullOrEmpty()) {
                for (scheduleMotionGroupData in scheduleGroupData.scheduleMotionGroupList!!) {
                    if (scheduleMotionGroupData?.isComplete == true) {
                        completedGroupSum++
                    }
                    // groupSum counts motion groups across all adapter groups, not entries of
                    // mAdapter.data.
                    groupSum++

                    if (!scheduleMotionGroupData?.scheduleActionList.isNullOrEmpty()) {
                        var partialCapacity = 0f
                        for (scheduleActionData in scheduleMotionGroupData?.scheduleActionList!!) {
                            //根据动作单位 --> 秒/个，计算容量
                            if (StringUtils.equals(
                                    scheduleActionData!!.unit,
                                    "SECOND"
                                )
                            ) {
                                // Timed actions count a third of number times weight, so 30
                                // seconds at weight 6 gives 60.
                                partialCapacity =
                                    scheduleActionData.number * scheduleActionData.weight / 3
                            } else {
                                //非组合动作，也不是纯计数动作（个数动作）  哑铃数量*公斤数
                                if (beginningNumberConnections > 0 && !TextUtils.equals(
                                        "COMBINE",
                                        scheduleGroupData.motionGroupActType
                                    )
                                ) {
                                    partialCapacity =
                                        scheduleMotionGroupData.dumbbellNumber * scheduleActionData.weight
                                } else {
                                    LogUtils.dTag(tag, "个数...记录")
                                    // This marks that at least one count-based action exists,
                                    // which lets the capacity text refresh even while
                                    // beginningNumberConnections is above zero.
                                    optimize = true
                                    partialCapacity =
                                        scheduleActionData.number * scheduleActionData.weight
                                }
                            }
                            // averageCapacity sums every action, completed or not, so it is the
                            // planned total shown after the slash.
                            averageCapacity += partialCapacity
                            if (scheduleActionData.isComplete == true) {
                                com.cj.base.log.LogUtils.showCoutomMessage(
                                    tag,
                                    "-->  scheduleActionData.unit = " + scheduleActionData.unit
                                )
                                completedActionSum++
                                //1.先累加当前容量/个数
                                if (StringUtils.equals(
                                        scheduleActionData.unit,
                                        "SECOND"
                                    )
                                ) {
                                    // This recomputes partialCapacity with the same rules as
                                    // above, so sumCapacity only gains the capacity of completed
                                    // actions.
                                    partialCapacity =
                                        scheduleActionData.number * scheduleActionData.weight / 3
                                } else {
                                    if (beginningNumberConnections > 0 && !TextUtils.equals(
                                            "COMBINE",
                                            scheduleGroupData.motionGroupActType
                                        )
                                    ) {
                                        com.cj.base.log.LogUtils.showCoutomMessage(
                                            tag,
                                            "++++ scheduleMotionGroupData.dumbbellNumber = " + scheduleMotionGroupData.dumbbellNumber
                                        )
                                        com.cj.base.log.LogUtils.showCoutomMessage(
                                            tag,
                                            "++++ scheduleActionData.weight = " + scheduleActionData.weight
                                        )
                                        partialCapacity =
                                            scheduleMotionGroupData.dumbbellNumber * scheduleActionData.weight
                                    } else {
                                        LogUtils.dTag(tag, "个数...记录")
                                        partialCapacity =
                                            scheduleActionData.number * scheduleActionData.weight

                                        //记录有计次动作
                                        optimize = true
                                    }
                                }
                                sumCapacity += partialCapacity
                            }
                        }
                    }
                }
            }
        }
        // In "%1s/%2s" the 1 and 2 are minimum widths, not argument indexes, so the arguments are
        // used in order.
        viewDataBinding.tvGroup.text = String.format(
            Locale.getDefault(),
            "%1s/%2s",
            completedGroupSum.toString(),
            groupSum.toString()
        )
        viewDataBinding.tvAction.text = String.format(
            Locale.getDefault(),
            "%1s/%2s",
            completedActionSum.toHundredPlus(),
            goalAction.toHundredPlus()
        )
        //预估容量...
        if (beginningNumberConnections == 0 || optimize) {
            viewDataBinding.tvCapacity.text = String.format(
                "%1s/%2s",
                formatFloatValue(sumCapacity),
                formatFloatValue(averageCapacity)
            )

            //本地记录累计容量
            mSumCapacity = sumCapacity
        }
    }

    private fun insertAction(scheduleActionData: ScheduleActionData) {
        // This runs fire-and-forget on IO, so callers do not wait for the row to be written.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertAction(scheduleActionData)
        }
    }

    private fun insertMotion(scheduleMotion: ScheduleMotionGroupData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertMotionGroup(scheduleMotion)
        }
    }
}
