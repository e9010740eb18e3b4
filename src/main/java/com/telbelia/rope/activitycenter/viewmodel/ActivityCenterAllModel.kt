/*
 * Loads the paged list of all activities and hands each page to the base model's listener. load()
 * builds a fresh request from the current mPage with a fixed page size and runs it through the
 * shared scheduler transformer. Results are handled by the inline observer passed to BaseObserver,
 * not by this class's own onSuccess and onFailure.
 */
package com.telbelia.rope.activitycenter.viewmodel

import com.cj.common.base.BaseListBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.activitycenter.model.ActivityCenterModel
import com.telbelia.rope.net.RopeService
import io.reactivex.rxjava3.core.Observable

class ActivityCenterAllModel(
    isPaging: Boolean,
    cachedPreferenceKey: String?,
    apkPredefinedData: String?,
    vararg initPageNumber: Int
) : BaseMvvmModel<BaseListBean<ActivityCenterModel>, List<ActivityCenterModel>>(
    isPaging,
    cachedPreferenceKey,
    apkPredefinedData,
    *initPageNumber
) {

   /**
    * Ten records are requested per page, for page number mPage.
    */
   private val pageSize = 10

    /**
     * Because this is a getter, each access creates the service and a new request with the mPage
     * value current at that moment.
     */
    private val allActivity: Observable<BaseListBean<ActivityCenterModel>>
        get() = CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getAllActivity(mPage, pageSize)


    override fun load() {
        allActivity.compose(CommonRetrofitManager.getInstance().applySchedulers(
            BaseObserver(this@ActivityCenterAllModel, object :
                MvvmDataObserver<BaseListBean<ActivityCenterModel>> {
                override fun onSuccess(t: BaseListBean<ActivityCenterModel>?, isFromCache: Boolean) {
                    if (t != null) {
                        // Only a response with code 0 is passed on. A null body or any other code
                        // produces neither a result nor a loadFail call.
                        if (t.code == 0){
                            // The response's isLastPage tells the base model whether more pages
                            // remain.
                            notifyResultToListener(t, t.result.records, false, t.result.isLastPage)
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    loadFail(e.message)
                }

            }))
        )
    }

    override fun onSuccess(t: BaseListBean<ActivityCenterModel>?, isFromCache: Boolean) {
    }

    override fun onFailure(e: Throwable?) {

    }

}
