/*
 * Backs the home screen. It loads HomePageBean through HomeMainModel and exposes the current
 * user's schedule training record as LiveData for reading only.
 */
package com.telbelia.sdb.mvvm.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import com.cj.base.bean.user.UserInfoManage
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.bean.HomePageBean
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleDataBase
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainDao
import com.telbelia.sdb.fitnessSchedule.fitnessDao.ScheduleTrainingInfo
import com.telbelia.sdb.mvvm.model.HomeMainModel

class HomeMainViewModel(context: Context): BaseMvvmViewModel<HomeMainModel, HomePageBean>(){
    private var scheduleDao:ScheduleTrainDao = ScheduleDataBase.get(context).scheduleTrainDao()
    /**
     * Captured once at construction, so the LiveData stays tied to this user for the whole life of
     * the ViewModel.
     */
    private val userId = UserInfoManage.getInstance().userClient.id
    val scheduleTrain: LiveData<ScheduleTrainingInfo> = scheduleDao.getScheduleTrainByUserLiveData(userId)

    override fun createModel(): HomeMainModel {
        return HomeMainModel()
    }

}
