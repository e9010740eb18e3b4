/*
 * Loads schedule statistics for id and reports them to this model's listener. The BaseObserver
 * built on this model sends responses to onSuccess and errors to onFailure. Code 0 delivers the
 * bean, while other codes and errors reach loadFail. An id of "0" is answered locally with a null
 * result.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ScheduleStatisticsBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 统计数据Model
 */
class FitnessStatisticsModel(val id:String) : BaseMvvmModel<BaseData<ScheduleStatisticsBean>, ScheduleStatisticsBean>(false, null, null) {
    private fun getFitStatistics(): Observable<BaseData<ScheduleStatisticsBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getFitStatistics(id)
    }

    /**
     * A null bean reports nothing; a nonzero code sends the server message to loadFail.
     */
    override fun onSuccess(bean: BaseData<ScheduleStatisticsBean>?, isFromCache: Boolean) {
        bean?.let {
            if(it.code == 0){
                notifyResultToListener(bean, bean.data, false)
            }else{
                loadFail(it.message)
            }
        }
    }

    public override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // The comparison is null-safe. An id of "0" reports null bean and null data as a normal
        // result without a request, while "00" or " 0" would still be sent.
        if (StringUtils.equals(id, "0")) {
            notifyResultToListener(null, null, false)
            return
        }
        getFitStatistics()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
