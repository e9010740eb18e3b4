/*
 * Loads the member's points detail list one page at a time, 20 entries per request, with the
 * inherited pager value as the page number. load sends the request through a BaseObserver built on
 * this model.
 */
package com.telbelia.sdb.mvvm.model

import com.cj.common.base.BaseListBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.integral.IntegralDetailBean
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

class MemberDevelopModel : BaseMvvmModel<BaseListBean<IntegralDetailBean>, List<IntegralDetailBean>> {

    constructor(): super(true, null, null, 1)

    private val pageSize = 20

    override fun onSuccess(t: BaseListBean<IntegralDetailBean>, isFromCache: Boolean) {
        // A reply with code 0 hands the page's records and its isLastPage flag to the listener;
        // any other code becomes a load failure with the server's message.
        if (t.code == 0) {
            notifyResultToListener(t, t.result.records, false, t.result.isLastPage)
        }else{
            loadFail(t.message)
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getMemberDevelopDetailList(pager,pageSize)
            .compose(CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this)))

    }
}
