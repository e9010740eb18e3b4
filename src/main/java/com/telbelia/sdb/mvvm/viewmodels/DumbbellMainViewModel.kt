/*
 * Backs the dumbbell main screen. It loads DumbbellHomeBean through DumbbellMainModel once on
 * create but not on resume. It also exposes the current user's schedule training record from the
 * schedule database as LiveData, and updateScheduleTrain writes changes to that record back in the
 * background.
 */
package com.telbelia.sdb.mvvm.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.bean.dumbbell.DumbbellHomeBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo
import com.telbelia.sdb.mvvm.model.DumbbellMainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DumbbellMainViewModel(context: Context): BaseMvvmViewModel<DumbbellMainModel,DumbbellHomeBean>() {
    private var scheduleDao:ScheduleTrainDao = ScheduleDataBase.get(context).scheduleTrainDao()
    /**
     * Read once at construction, so the LiveData below stays bound to this user even if the
     * signed-in user changes later.
     */
    private val userId = UserInfoManage.getInstance().userClient.id
    val scheduleTrain: LiveData<ScheduleTrainingInfo> = scheduleDao.getScheduleTrainByUserLiveData(userId)

    fun updateScheduleTrain(scheduleTrain: ScheduleTrainingInfo) {
        // Runs on Dispatchers.IO inside viewModelScope, which keeps the database write off the
        // main thread and cancels it when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            scheduleDao.updateScheduleTraining(scheduleTrain)
        }
    }
    override fun createModel(): DumbbellMainModel {
        return DumbbellMainModel()
    }

    override fun isOnCreateLoad(): Boolean {
        return true
    }

    override fun isOnResumeLoad(): Boolean {
        return false
    }
}
