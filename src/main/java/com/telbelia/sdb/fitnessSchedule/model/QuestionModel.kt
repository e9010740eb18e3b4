/*
 * Loads all question data for target from the network service and reports it to this model's
 * listener. Code 0 delivers the QuestionDataInfo, while other codes and thrown errors go to
 * loadFail with their message.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.QuestionDataInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 答疑数据Model
 */
class QuestionModel(val target: String) : BaseMvvmModel<BaseData<QuestionDataInfo>, QuestionDataInfo>(false, null, null) {
    private fun getQuestionAll(): Observable<BaseData<QuestionDataInfo>> {
        // target is passed unchanged, with no empty or "0" check.
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getQuestionAll(target)
    }

    /**
     * A null bean reports nothing, neither a result nor a failure.
     */
    override fun onSuccess(bean: BaseData<QuestionDataInfo>?, isFromCache: Boolean) {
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
        getQuestionAll()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
