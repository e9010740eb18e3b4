/*
 * Loads the group info list from the network service and reports it to this model's listener. The
 * BaseObserver built on this model sends responses to onSuccess and errors to onFailure. A
 * response code of 0 delivers the data, while any other code or a thrown error is reported through
 * loadFail with its message.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.CreateGroupInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 创建数据Model
 */
class CreateFitnessModel : BaseMvvmModel<BaseData<MutableList<CreateGroupInfo>>, MutableList<CreateGroupInfo>>(false, null, null) {
    private fun getAllActivity(): Observable<BaseData<MutableList<CreateGroupInfo>>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).groupInfo
    }

    /**
     * A null bean reports nothing, neither a result nor a failure.
     */
    override fun onSuccess(bean: BaseData<MutableList<CreateGroupInfo>>?, isFromCache: Boolean) {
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
        // The composed observable is discarded, so the request runs only through what
        // applySchedulers does with the BaseObserver.
        getAllActivity()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
