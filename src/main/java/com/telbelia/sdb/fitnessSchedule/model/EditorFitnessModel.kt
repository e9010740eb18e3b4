/*
 * Loads the action list from the network service and hands it to this model's listener. The
 * BaseObserver built on this model sends responses to onSuccess and errors to onFailure. Response
 * code 0 delivers the list, while other codes and thrown errors reach loadFail with their message.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ActionListInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 编辑数据Model
 */
class EditorFitnessModel : BaseMvvmModel<BaseData<MutableList<ActionListInfo>>, MutableList<ActionListInfo>>(false, null, null) {
    private fun getActionList(): Observable<BaseData<MutableList<ActionListInfo>>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).actionList
    }

    /**
     * A null bean reports nothing, so the listener sees neither a result nor a failure.
     */
    override fun onSuccess(bean: BaseData<MutableList<ActionListInfo>>?, isFromCache: Boolean) {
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

    /**
     * Makes no guard checks, so every call starts a new request.
     */
    override fun load() {
        getActionList()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
