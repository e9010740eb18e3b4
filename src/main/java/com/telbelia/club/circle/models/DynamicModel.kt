/*
 * Loads circle data for clubId and reports the data part on code 0, or the server message as a
 * failure otherwise. load issues only the circle-data request. BaseObserver routes the result to
 * onSuccess or onFailure.
 */
package com.telbelia.club.circle.models

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.bean.circle.DynamicBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class DynamicModel(val clubId: String) : BaseMvvmModel<BaseData<CircleDataBean>, CircleDataBean>(false, null, null, 1) {

    /**
     * Builds a request for page mPage of the club's content list at 20 items per page, typed as
     * BaseListBean<DynamicBean>.
     */
    private fun getCircleContentList(): Observable<BaseListBean<DynamicBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getCircleContentList(clubId,mPage,20)
    }
    private fun getCircleData(): Observable<BaseData<CircleDataBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getCircleData(clubId)
    }

    override fun load() {
        // The response type must match this model's first type parameter,
        // BaseData<CircleDataBean>, which is why this request is the one wired to the observer.
        getCircleData().compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

    override fun onSuccess(t: BaseData<CircleDataBean>?, isFromCache: Boolean) {
        // A null response skips both the success and the failure callbacks.
        if (t != null) {
            if (t.code==0){
                notifyResultToListener(t, t.data, false)
            }else{
                loadFail(t.message)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        // The throwable's message, which may be null, is passed on as the failure text.
        loadFail(e?.message)
    }
}
