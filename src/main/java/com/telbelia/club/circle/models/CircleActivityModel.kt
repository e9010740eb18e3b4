/*
 * Loads a club's activity list one page at a time and reports each page to the BaseMvvmModel
 * listener. load starts the request, and BaseObserver routes the response to onSuccess or
 * onFailure. onSuccess passes on the records and the isLastPage flag, or turns a non-zero code
 * into a failure that carries the server message.
 */
package com.telbelia.club.circle.models

import com.cj.common.base.BaseListBean
import com.cj.common.bean.circle.CircleActivityBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class CircleActivityModel(val clubId: String) : BaseMvvmModel<BaseListBean<CircleActivityBean>, List<CircleActivityBean>>(true, null, null, 1) {
    private fun getClubActivityList(): Observable<BaseListBean<CircleActivityBean>> {
        // mPage comes from the base model, and the page size is fixed at 20.
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getClubActivityList(clubId, mPage, 20)
    }

    override fun onSuccess(t: BaseListBean<CircleActivityBean>?, isFromCache: Boolean) {
        // A null response reaches neither notifyResultToListener nor loadFail.
        if (t != null) {
            if (t.code==0){
                notifyResultToListener(t, t.result.records, false, t.result.isLastPage)
            }else{
                loadFail(t.message)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        getClubActivityList().compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }


}
