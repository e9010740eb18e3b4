/*
 * Requests plan-collection details as a PlanCollectionDetailBean by sending a string map of
 * filters built from this model's mutable fields. load() reads the fields each time it runs, so
 * callers change them first through setData or setTimeDimData and then load again. Neither setter
 * triggers a request. A response with code 0 goes to notifyResultToListener with two false flags.
 * Other codes and thrown errors go to loadFail.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.base.log.LogUtils
import com.cj.common.bean.dumbbell.PlanCollectionDetailBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

class ScheduleParticularsModel(
     var scheduleId: Int? = null,
    private var fitnessGoal: String? = null,
    var gender: String? = null, var timeDim: Int = 0
) :
    BaseMvvmModel<BaseData<PlanCollectionDetailBean>, PlanCollectionDetailBean>(false, null, null) {

    override fun onSuccess(t: BaseData<PlanCollectionDetailBean>?, isFromCache: Boolean) {
        t?.let {
            if (it.code == 0) {
                notifyResultToListener(t, t.data, false, false)
            } else {
                loadFail(t.message)
            }
        }
    }

    override fun onFailure(e: Throwable?) {

        loadFail(e?.message)
    }

    override fun load() {
        // fitnessGoal and gender are added only when non-null. scheduleId is added only when it is
        // positive: null, 0 or -1 leave it out, while 12 becomes "12". timeDim is always sent, so
        // the default gives "0".
        val map = HashMap<String, String>()
        fitnessGoal?.let {
            map["fitnessGoal"] = it
        }
        gender?.let {
            map["gender"] = it
        }
        scheduleId?.let {
            if (it > 0) {
                map["scheduleId"] = it.toString()
            }
        }
        map["timeDim"] = timeDim.toString()
        // Logs the finished parameter map before the request goes out.
        LogUtils.showCoutomMessage("计划详情","请求参数 ： params = $map")
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).planCollectionDetails(map)
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this, this
                    )
                )
            )
    }

    /**
     * Replaces all four filters at once. Passing null clears fitnessGoal, gender or scheduleId, so
     * that key is left out of the next request.
     */
    fun setData(fitnessGoal: String?, gender: String?, scheduleId: Int?, timeDim: Int) {
        this.fitnessGoal = fitnessGoal
        this.gender = gender
        this.scheduleId = scheduleId
        this.timeDim = timeDim
    }

    /**
     * Changes only timeDim and keeps the other filters as they were.
     */
    fun setTimeDimData(timeDim: Int) {

        this.timeDim = timeDim
    }
}
