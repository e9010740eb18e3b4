/*
 * Fetches one ScheduleInfo from AppNetService, picking by type between the plan endpoint and the
 * template-detail endpoint, with planId sent as a string to either. load() builds a BaseObserver
 * with this model as both arguments, hands it to applySchedulers, and composes the chosen
 * Observable with the result. The response comes back into onSuccess and onFailure. Only a code of
 * 0 forwards the payload through notifyResultToListener. Any other code, and any error, ends in
 * loadFail with the message.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

import io.reactivex.rxjava3.core.Observable

class ScheduleModel(val planId: Int, val type: Int) :
    BaseMvvmModel<BaseData<ScheduleInfo>, ScheduleInfo>(false, null, null) {

    /**
     * Plan endpoint, used when type is 0.
     */
    private fun getByPlanIdV3(): Observable<BaseData<ScheduleInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getByPlanIdV3(planId.toString())
    }

    /**
     * Template-detail endpoint, used for every non-zero type.
     */
    private fun getTemplatePlan(): Observable<BaseData<ScheduleInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getTepmlateDetail(planId.toString())
    }

    /**
     * A null response is dropped silently, with neither a result nor a failure reported, and
     * isFromCache is not read. With code 0 the data is passed on with false as the third argument.
     * A code such as 1 reports t.message as the failure.
     */
    override fun onSuccess(t: BaseData<ScheduleInfo>?, isFromCache: Boolean) {
        t?.let {
            if (it.code == 0) {
                notifyResultToListener(t, t.data, false)
            } else {
                loadFail(t.message)
            }
        }
    }

    /**
     * A null throwable still reports a failure, with a null message.
     */
    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // type 0 loads the plan itself, any other type loads a template's details
        if (type == 0) {
            getByPlanIdV3().compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this, this
                    )
                )
            )
        } else {
            getTemplatePlan().compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this, this
                    )
                )
            )
        }
    }

}
