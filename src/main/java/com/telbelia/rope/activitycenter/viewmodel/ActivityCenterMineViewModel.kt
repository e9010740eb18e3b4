/*
 * Wraps one ActivityCenterMineModel built for a given activity status and exposes it as the paging
 * model. It also exposes that model's hot-activity LiveData and match-rule navigation, so the
 * list, the hot data and the rule requests all share a single model instance.
 */
package com.telbelia.rope.activitycenter.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.rope.activitycenter.model.ActivityCenterModel

class ActivityCenterMineViewModel(val activityStatus:String) : BaseMvvmViewModel<ActivityCenterMineModel, List<ActivityCenterModel>>() {

    private var minemodel : ActivityCenterMineModel

    init {
        minemodel = ActivityCenterMineModel(activityStatus)
    }

    override fun createModel() = minemodel

    fun getHotData(): MutableLiveData<List<ActivityCenterModel>> = minemodel.hotData

    fun getHotActivity(){
        minemodel.getHotActivity()
    }

    fun getMatchRules(activity: Activity, matchId: String) {
        minemodel.getMatchRules(activity,matchId)
    }
}
