package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleActionData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainTimeData
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Screen for one schedule's training; every edit is written through scheduleDao on Dispatchers.IO
 * inside viewModelScope.
 */
class ScheduleTrainingNewActivity :
    BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {

    /**
     * Must be assigned before any update method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scheduleDao: ScheduleTrainDao

    // 日志标记
    private val tag = ScheduleTrainingNewActivity::class.java.simpleName

    private var scheduleTraining: Boolean = false

    // 当前选中的动作
    private var selectMotion : Int = 0
    // 当前选中的分组
    private var selectGroup : Int = 0

    // 哑铃有几个
    private var mDumbbellNumber : Int = 0
    // 最大有几次
    private var maxActionTime : Int = 0
    // 当前有几次
    private var actionTime : Int = 0

    /**
     * Read by updateActionTime and updateDumbbellNumber, so it must be set before they run.
     */
    private lateinit var mAdapter : ScheduleTrainAdapter

    /**
     * Shows the dumbbell count against maxActionTime, so 3 and 10 give "3/10" and current "3" over
     * "/10".
     */
    private fun updateActionTimeViewForDumbbell() {
        // 更新进度显示
        viewDataBinding.tvActionProgress.text = "$mDumbbellNumber/${maxActionTime}"

        // 更新进度圆环UI
        viewDataBinding.tvCurrentNum.text = mDumbbellNumber.toString()
        viewDataBinding.tvMaxNum.text = "/${maxActionTime}"
        viewDataBinding.actionProgress.setMaxProgress(maxActionTime)

        viewDataBinding.collapsedProgress.setMaxProgress(maxActionTime)
        if (actionTime <= maxActionTime) {
            viewDataBinding.actionProgress.setProgress(mDumbbellNumber)
            viewDataBinding.collapsedProgress.setProgress(mDumbbellNumber)
        } else {
            viewDataBinding.actionProgress.setProgress(mDumbbellNumber)
            viewDataBinding.collapsedProgress.setProgress(mDumbbellNumber)
        }
    }

    /**
     * The adapter is updated first, so the screen changes even when the database write below is
     * skipped.
     */
    private fun updateActionTime() {
        mAdapter.updateTrainTime(selectMotion, this.actionTime)
        val scheduleGroupData = mAdapter.data
        // selectGroup and selectMotion must be valid indexes here; an empty group list or a null
        // or empty motion list skips the write.
        if (scheduleGroupData.isNotEmpty()) {
            val scheduleMotionGroupList = scheduleGroupData[selectGroup].scheduleMotionGroupList
            if (scheduleMotionGroupList != null && scheduleMotionGroupList.isNotEmpty()) {
                val scheduleMotionGroupData = scheduleMotionGroupList[selectMotion]
                scheduleMotionGroupData.runTime = this.actionTime
                // Off the main thread; if viewModelScope is cancelled first, the write may not
                // happen.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    scheduleDao.updateMotionInfo(scheduleMotionGroupData)
                }
            }
        }
    }

    private fun updateDumbbellNumber() {
        val scheduleGroupData = mAdapter.data
        if (scheduleGroupData.isNotEmpty()) {
            val scheduleMotionGroupList = scheduleGroupData[selectGroup].scheduleMotionGroupList
            if (scheduleMotionGroupList != null && scheduleMotionGroupList.isNotEmpty()) {
                val scheduleMotionGroupData = scheduleMotionGroupList[selectMotion]
                scheduleMotionGroupData.dumbbellNumber = this.mDumbbellNumber
                // Stores actionTime as trainTime; updateActionTime stores it as runTime.
                scheduleMotionGroupData.trainTime = this.actionTime
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    scheduleDao.updateMotionInfo(scheduleMotionGroupData)
                }
            }
        }
    }

    fun updateActionData(data: ScheduleActionData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateActionInfo(data)
        }
    }

    fun updateMotionData(data: ScheduleMotionGroupData) {
        LogUtils.dTag(tag, "-->  updateMotionData scheduleMotionGroupData = $data")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateMotionInfo(data)
        }
    }

    fun updateGroupData(data: ScheduleGroupData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateGroupInfo(data)
        }
    }

    private fun updateTrainTime(data: ScheduleTrainTimeData) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateTrainTime(data)
        }
    }

    /**
     * scheduleTraining picks the branch: true passes the response to initData, false to
     * insertDataBase.
     */
    override fun onNetworkResponded(dataList: ScheduleInfo, isDataUpdated: Boolean) {
        com.cj.base.log.LogUtils.showCoutomMessage(tag, "++++ onNetworkResponded , scheduleTraining = $scheduleTraining")
        if(scheduleTraining){
            initData(dataList)
        }else{
            insertDataBase(dataList)
        }
    }

}
