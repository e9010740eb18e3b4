/*
 * Fetches one schedule for planId from one of three endpoints, chosen in load by type and
 * isQrCode. planId is sent as its decimal string, so 42 becomes "42". Responses go to onSuccess
 * and onFailure, where code 0 delivers the ScheduleInfo and anything else goes to loadFail. A null
 * bean reports nothing.
 */
package com.telbelia.sdb.fitnessSchedule.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.fitnessLog.ScheduleInfo
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 创建数据Model
 */
class CreateScheduleModel(val planId: Int, private val isQrCode: Boolean, val type:Int) : BaseMvvmModel<BaseData<ScheduleInfo>, ScheduleInfo>(false, null, null) {
    private fun getByPlanIdV3(): Observable<BaseData<ScheduleInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getByPlanIdV3(planId.toString())
    }

    private fun getTemplatePlan(): Observable<BaseData<ScheduleInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getTepmlateDetail(planId.toString())
    }

    private fun getScheduleInfoByQrCode(): Observable<BaseData<ScheduleInfo>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getScheduleInfoByQrCode(planId.toString())
    }
    /**
     * Only code 0 counts as success; a nonzero code passes the server message to loadFail.
     */
    override fun onSuccess(bean: BaseData<ScheduleInfo>?, isFromCache: Boolean) {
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
        // A planId of 0 means there is no plan. The listener gets a null bean and null data as a
        // normal result, and no request is made.
        if(planId == 0) {
            notifyResultToListener(null, null, false)
            return
        }
        // Example: type 0 with isQrCode true uses the QR-code lookup, and type 0 with false uses
        // getByPlanIdV3. Any other type, such as 1 or -1, loads the template detail and ignores
        // isQrCode.
        if (type == 0) {
            if (isQrCode) {
                getScheduleInfoByQrCode()
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
            } else {
                getByPlanIdV3()
                    .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
            }
        } else {
            getTemplatePlan()
                .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
        }
    }
}
