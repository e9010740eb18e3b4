/*
 * Requests the current member's details over the network and turns each response into either
 * delivered data or a failure message for the base model.
 */
package com.telbelia.sdb.mvvm.views

import com.cj.base.bean.BaseData
import com.cj.common.bean.member.MemberBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.net.RopeService

class MemberDetailsModel : BaseMvvmModel<BaseData<MemberBean?>, MemberBean?> {
    /**
     * Passes the paging flag, cache key, predefined data and initial page numbers straight to the
     * base model.
     */
    constructor(
        isPaging: Boolean,
        cachedPreferenceKey: String?,
        apkPredefinedData: String?,
        vararg initPageNumber: Int
    ) : super(isPaging, cachedPreferenceKey, apkPredefinedData, *initPageNumber)

    /**
     * A response with code 0 delivers its data, which may be null, with false as the third
     * argument whatever isFromCache is; any other code reports its message as a failure; a null
     * response reports nothing.
     */
    override fun onSuccess(t: BaseData<MemberBean?>?, isFromCache: Boolean) {
        if(t != null) {
            if (t.code == 0) {
                notifyResultToListener(t, t.data, false)
            } else {
                loadFail(t.message)
            }
        }
    }

    /**
     * A null throwable reports nothing; otherwise its message, possibly null, goes to loadFail.
     */
    override fun onFailure(e: Throwable?) {
        if (e != null) {
            loadFail(e.message)
        }
    }

    /**
     * Builds the service, takes its member info request and composes it with the manager's
     * applySchedulers around a BaseObserver that is given this model for both of its arguments.
     */
    override fun load() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .memberInfo
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this,
                        this
                    )
                )
            )
    }
}
