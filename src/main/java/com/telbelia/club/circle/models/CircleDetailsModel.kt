/*
 * Fetches one circle's data for clubId in a single request without paging. On code 0 it hands the
 * data part to the listener, and any other code becomes a failure carrying the server message.
 */
package com.telbelia.club.circle.models

import com.cj.base.bean.BaseData
import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class CircleDetailsModel(val clubId: String) : BaseMvvmModel<BaseData<CircleDataBean>, CircleDataBean>(false, null, null, 1) {
    private fun getCircleData(): Observable<BaseData<CircleDataBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getCircleData(clubId)
    }
    override fun load() {
        // The BaseObserver built around this model is what connects the request's result to
        // onSuccess and onFailure.
        getCircleData().compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

    override fun onSuccess(t: BaseData<CircleDataBean>?, isFromCache: Boolean) {
        // A null response produces no callback at all.
        if (t != null) {
            if (t.code==0){
                notifyResultToListener(t, t.data, false)
            }else{
                loadFail(t.message)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }
}
