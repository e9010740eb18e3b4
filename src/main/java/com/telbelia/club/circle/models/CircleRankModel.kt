/*
 * Loads a paged member ranking for a club, filtered by dayStatistics and a sort option. The
 * last-page flag is derived from the page length. setOption changes the option used by the next
 * load, and it defaults to DURATION.
 */
package com.telbelia.club.circle.models

import com.cj.base.bean.BaseData
import com.cj.common.bean.circle.CircleRankBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.club.apiService.ClubApiService
import io.reactivex.rxjava3.core.Observable

class CircleRankModel(val clubId: String, private val dayStatistics:Boolean) : BaseMvvmModel<BaseData<CircleRankBean>, CircleRankBean>(true, null, null, 1) {
    /**
     * This is read only when the request is built, so a change takes effect on the next load call.
     */
    private var option = "DURATION"

    fun setOption(option: String) {
        this.option = option
    }

    private fun getCircleContentList(): Observable<BaseData<CircleRankBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(ClubApiService::class.java).getMemberStatistics(clubId,dayStatistics,option,mPage,20)
    }

    override fun onSuccess(t: BaseData<CircleRankBean>?, isFromCache: Boolean) {
        if (t != null) {
            // A page shorter than the page size is the last one
            val last = t.data?.rankList?.size != 20
            if (t.code==0){
                notifyResultToListener(t, t.data, false,last)
            }else{
                loadFail(t.message)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        getCircleContentList().compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

}
