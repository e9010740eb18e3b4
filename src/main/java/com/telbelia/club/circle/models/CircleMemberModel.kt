/*
 * Combines a circle's data with one page of its contribution ranking into a single
 * CircleDetailsBean for a paged listener. load zips the two requests, so a result is emitted only
 * after both respond. onSuccess passes that bean as both the raw and the processed result, along
 * with its last-page flag. The circle data is requested again on every page, while mPage only
 * affects the ranking.
 */
package com.telbelia.club.circle.models

import com.cj.base.bean.BaseData
import com.cj.common.bean.circle.CircleDataBean
import com.cj.common.bean.circle.CircleDetailsBean
import com.cj.common.bean.circle.ContributeList
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class CircleMemberModel(val clubId: String) : BaseMvvmModel<CircleDetailsBean, CircleDetailsBean>(true, null, null, 1) {
    private fun getCircleData(): Observable<BaseData<CircleDataBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getCircleData(clubId)
    }

    private fun getContributeRank(): Observable<BaseData<ContributeList>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getContributeRank(clubId,mPage,20)
    }

    override fun onSuccess(t: CircleDetailsBean?, isFromCache: Boolean) {
        if (t != null) {
            // No response code is checked here, and the last-page flag comes from the ranking's
            // isIsLast.
            notifyResultToListener(t, t, false,t.isLastPage)
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // Circle info and contribution ranking are combined into one bean
        val zip = Observable.zip(getCircleData(), getContributeRank()) { t1: BaseData<CircleDataBean>, t2: BaseData<ContributeList> ->
            CircleDetailsBean(t1.data, t2.data,t2.data.isIsLast)
        }
        // With Observable.zip, an error from either source ends the combined stream, so one failed
        // request sends the whole load to onFailure.
        zip.compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

}
