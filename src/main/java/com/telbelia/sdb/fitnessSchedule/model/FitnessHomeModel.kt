/*
 * Loads the fitness data for id from the network service and reports it to this model's listener.
 * onSuccess delivers the data only when the response code is 0, and any other code or error goes
 * to loadFail with its message.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 首页数据Model
 */
class FitnessHomeModel(val id:String) : BaseMvvmModel<BaseData<FitnessDataInfo>, FitnessDataInfo>(false, null, null) {
    /**
     * id is passed unchanged; unlike the statistics and training models, "0" is not
     * short-circuited.
     */
    private fun getPlayInfo(): Observable<BaseData<FitnessDataInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getPlayById(id)
    }

    /**
     * A null bean reports nothing.
     */
    override fun onSuccess(bean: BaseData<FitnessDataInfo>?, isFromCache: Boolean) {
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
        getPlayInfo()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
