/*
 * Exposes a MainModel to views and forwards requests to it for summary data, match rules, today's
 * data and joining a club. The one MainModel built with this view model is handed to the base
 * class by createModel, and the first string reported on a successful submit is posted to
 * targetNumber.
 */
package com.telbelia.rope.main.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.cj.common.bean.StaticsBean
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.callback.NetWorkCallback
import com.telbelia.rope.main.beans.RopeMainBean
import com.telbelia.rope.main.model.MainModel

class MainViewModel : BaseMvvmViewModel<MainModel, RopeMainBean>() {
    val targetNumber = MutableLiveData<String>()

    //model
    private val mainModel: MainModel =
        MainModel(false, null, null)

    override fun createModel(): MainModel {
        return mainModel
    }

    override fun onSubmitSuccess(model: BaseMvvmModel<*, *>?, vararg value: String) {
        super.onSubmitSuccess(model, *value)
        if (value.isNotEmpty()) {
            // postValue lets this run off the main thread; strings after the first are dropped.
            targetNumber.postValue(value[0])
        }
    }

    fun getSumData() {
        model?.obtainSumData()
    }

    fun getMatchRules(activity: Activity, matchId: String) {
        model?.getMatchRules(activity, matchId)
    }

    fun sumData(): MutableLiveData<StaticsBean>? = model?.sumData

    fun getTodayData(todayDataListener: MainModel.TodayDataListener) {
        model?.getTodayDay(todayDataListener)
    }

    fun joinCLub(id: Int, listener: NetWorkCallback<String>) {
        mainModel.joinClub(id, listener)
    }
}
