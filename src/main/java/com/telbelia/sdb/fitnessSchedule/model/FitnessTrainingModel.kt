/*
 * Loads the motion plan parameters for id and reports them to this model's listener. Code 0
 * delivers the DTO, while other codes and errors reach loadFail with their message. An id of "0"
 * skips the request and reports a null result.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.FitnessDataInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 训练数据Model
 */
class FitnessTrainingModel(val id: String) : BaseMvvmModel<BaseData<FitnessDataInfo.MotionPlanParamDTO>, FitnessDataInfo.MotionPlanParamDTO>(false, null, null) {
    private fun getPlayInfo(): Observable<BaseData<FitnessDataInfo.MotionPlanParamDTO>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getPlayInfo(id)
    }

    /**
     * A null bean reports nothing; only code 0 reaches the listener as data.
     */
    override fun onSuccess(bean: BaseData<FitnessDataInfo.MotionPlanParamDTO>?, isFromCache: Boolean) {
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
        // Only the exact string "0" counts as no plan. The listener then gets null bean and null
        // data as a success, so it must handle null data.
        if (StringUtils.equals(id, "0")) {
            notifyResultToListener(null, null, false)
            return
        }
        getPlayInfo()
            .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }
}
