package com.telbelia.sdb.fitnessSchedule.views

import androidx.lifecycle.viewModelScope
import com.cj.common.base.BaseMvvmActivity
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.ui.dialog.DialogCenterFactory
import com.cj.common.utils.butydata.CommonBuryPointUtil
import com.telbelia.sdb.databinding.ActivityScheduleTrainingNewBinding
import com.telbelia.sdb.fitnessSchedule.adapter.train.ScheduleTrainAdapter
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleMotionGroupData
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.viewmodel.ScheduleTrainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleTrainingNewActivity : BaseMvvmActivity<ActivityScheduleTrainingNewBinding, ScheduleTrainViewModel, ScheduleInfo>() {



    private lateinit var mAdapter: ScheduleTrainAdapter
    private var selectGroup = 0

    private lateinit var scheduleDao: ScheduleTrainDao

    private fun insertGroup(scheduleGroup: ScheduleGroupData){
        // DAO writes run on the IO dispatcher in viewModelScope and are not awaited here, so
        // callers must not assume the insert has finished.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.insertGroup(scheduleGroup)
        }
    }

    /**
     * 删除此组动作及相关数据
     */
    private fun showActionDeleteConfirmDialog(dataList:List<ScheduleMotionGroupData>,position:Int) {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定删除该组动作及相关数据?删除后不可恢复",
            0,
            cancelClickFun = {
                showActionDeleteConfirmDialogCancel()
            },
            okClickFun = {
                deleteMotion(dataList,position)
            })
    }
    /**
     * 该动作仅有一组，确定删除
     */
    private fun showActionDeleteLastDialog() {
        // Confirming deletes the group at selectGroup, not a passed position. selectGroup, which
        // starts at 0, must point at the intended group before this dialog opens.
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "该动作仅有一组，确定删除?删除后不可恢复",
            0,
            cancelClickFun = {
                showActionDeleteLastDialogCancel()
            },
            okClickFun = {
                deleteGroup(selectGroup)
            })
    }


    private fun deleteGroupDao(scheduleGroupData: ScheduleGroupData){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteGroup(scheduleGroupData)
        }
    }


    private fun deleteMotionDao(motion: ScheduleMotionGroupData){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.deleteMotion(motion)
        }
    }

    /**
     * 确定删除此动作
     * @param position 动作位置
     */
    private fun showDeleteConfirmDialog(position: Int) {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定删除该组动作及相关数据?删除后不可恢复",
            0,
            cancelClickFun = {
                showDeleteConfirmDialogCancel()
            },
            okClickFun = {
                if (mAdapter.data.size == 1) {
                    // This refuses to delete when the adapter holds only one item, so the plan
                    // never ends up with no entries.
                    showCannotDeleteDialog()
                } else {
                    deleteGroup(position)
                }
            })
    }


    /**
     * 显示提前结束计划对话框
     */
    private fun showQuitDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "确定结束本计划?",
            0,
            cancelClickFun = {
                showQuitDialogCancel()
            },
            okClickFun = {
                CommonBuryPointUtil.buryPointData("end","following_practice","recording_function")
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The quit record is saved on the IO dispatcher, and only when scheduleInfo is
                    // non-null.
                    scheduleInfo?.let { mMapLocationViewModel.saveQuitSchedule(this@ScheduleTrainingNewActivity) }
                }

            })
    }



    /**
     * 该计划仅有一个动作，无法删除
     */
    private fun showCannotDeleteDialog() {
        DialogCenterFactory(this).showConfirmDialog(
            "取消",
            "确定",
            "该计划仅有一个动作，无法删除",
            8,
            cancelClickFun = {
                showCannotDeleteDialogCancel()
            },
            okClickFun = {
                showCannotDeleteDialogOk()
            })
    }



    /**
     * 格式化值
     */
    fun formatFloatValue(value: Float): String {
        // Values of 10000 and up are shown in units of ten thousand with a "w" suffix, so 12345
        // becomes "1.2w". Smaller values keep one decimal, so 5.4 stays "5.4".
        return if (value >= 10000) {
            // 大于等于一万，保留一位小数
            String.format("%.1f", value/10000) + "w"
        } else {
            // 小于一万，保留一位小数，如果是整数则省略小数位
            val formatted = String.format("%.1f", value)
            // 检查是否是整数，如果是则移除.0
            if (formatted.endsWith(".0")) {
                // This drops a trailing ".0" so whole numbers show without a decimal, for example
                // "12.0" becomes "12".
                formatted.substring(0, formatted.length - 2)
            } else {
                formatted
            }
        }
    }


}
