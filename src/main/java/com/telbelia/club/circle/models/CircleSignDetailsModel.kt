/*
 * Fetches the sign details for one activity in a single request without paging, passing
 * dayStatistics through. Code 0 forwards the data to the listener. Any other code, or a transport
 * error, goes to loadFail with the message.
 */
package com.telbelia.club.circle.models

import com.cj.base.bean.BaseData
import com.cj.common.bean.circle.CircleSignDetailsBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class CircleSignDetailsModel(val activityId: String,private val dayStatistics:Boolean) : BaseMvvmModel<BaseData<CircleSignDetailsBean>, CircleSignDetailsBean>(false, null, null) {
    private fun getUserMembers(): Observable<BaseData<CircleSignDetailsBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getUserMembers(dayStatistics,activityId)
    }

    override fun onSuccess(t: BaseData<CircleSignDetailsBean>?, isFromCache: Boolean) {
        // A null response is dropped without notifying the listener.
        if (t!=null){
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

    override fun load() {
        // Wrapping this model in a BaseObserver routes the response back to onSuccess and
        // onFailure.
        getUserMembers().compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

}
