/*
 * Loads the dumbbell home screen by sending three AppNetService requests at once and merging their
 * first responses into one DumbbellHomeBean. Observable.zip waits for all three, so if any one
 * request fails the whole load fails and no partial bean is built. The zipped stream goes to
 * applySchedulers with a BaseObserver made from this model. The onSuccess and onFailure overrides
 * turn the outcome into a listener result or a load failure.
 */
package com.telbelia.sdb.mvvm.model

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseDataListBean
import com.cj.common.base.BaseListBean
import com.cj.common.bean.dumbbell.DumbbellHomeBean
import com.cj.common.bean.dumbbell.DumbbellOfficialBean
import com.cj.common.bean.dumbbell.DumbbellScheduleBean
import com.cj.common.bean.template.TemplateBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

class  DumbbellMainModel :BaseMvvmModel<DumbbellHomeBean, DumbbellHomeBean> {
    private fun getHomeDate(): Observable<BaseData<DumbbellScheduleBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).dumbbellHomeDate
    }

    private fun getHomePlan(): Observable<BaseDataListBean<DumbbellOfficialBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).dumbbellHomePlan
    }

    private fun getPlanTemplate(): Observable<BaseListBean<TemplateBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).planTemplate
    }

    // 添加一个什么参数都不传递的唯一构造函数
    constructor(): super(false, null, null)

    public override fun load() {
            // The zip lambda uses only the payloads: the schedule data, the template page's
            // records and the official plan list, in that constructor order.
            Observable.zip(getHomeDate(), getHomePlan(), getPlanTemplate())
                { dateBean: BaseData<DumbbellScheduleBean>, planBean: BaseDataListBean<DumbbellOfficialBean>, templateList:BaseListBean<TemplateBean> ->
                DumbbellHomeBean(
                    dateBean.data,
                    templateList.result.records,planBean.data)
            }.compose(CommonRetrofitManager.getInstance()
                .applySchedulers(BaseObserver(this, this)))
    }

    override fun onSuccess(t: DumbbellHomeBean?, isFromCache: Boolean) {
        // A null bean is reported as a failure with an empty message instead of being passed on.
        if (t != null) {
            notifyResultToListener(t, t, false, false)
        } else {
            loadFail("")
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }
}
