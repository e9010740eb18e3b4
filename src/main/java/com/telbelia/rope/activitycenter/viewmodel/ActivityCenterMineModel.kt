/*
 * Backs the "my activities" list, filtered by an activity status string, and makes two side
 * requests: the hot-activity list and a match's rule page. load() fetches the user's activities
 * three at a time and passes this class as the observer, so its own onSuccess and onFailure
 * forward results to the base model's listener or report the failure. getHotActivity publishes
 * into hotData, which views read through the view model. getMatchRules opens TwentyOneRuleActivity
 * with the returned url and title, or shows the error as a toast.
 */
package com.telbelia.rope.activitycenter.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.cj.base.bean.BaseData
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.base.BaseListBean
import com.cj.common.bean.RuleTitleBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import com.telbelia.rope.activitycenter.model.ActivityCenterModel
import com.telbelia.rope.net.RopeService
import com.telbelia.rope.twentyoneday.views.TwentyOneRuleActivity
import io.reactivex.rxjava3.core.Observable

class ActivityCenterMineModel(isPaging: Boolean, cachedPreferenceKey: String?,
                              apkPredefinedData: String?, vararg initPageNumber: Int) :
    BaseMvvmModel<BaseListBean<ActivityCenterModel>, List<ActivityCenterModel>>(
        isPaging,
        cachedPreferenceKey,
        apkPredefinedData,
        *initPageNumber
    ) {

    /**
     * Status filter sent with each mine-activity request. It stays "STARTED" unless the
     * single-argument constructor replaces it.
     */
    private var activityStatus = "STARTED"

    /**
     * Turns paging on with starting page 1 and no cache key or predefined data, then stores the
     * given status.
     */
    constructor(activityStatus:String) : this(true, null, null, 1){
        this.activityStatus = activityStatus
    }

    /**没次加载的数据*/
   private val pageSize = 3

   /**
    * Recomputed on every access, so each request uses the current mPage and activityStatus.
    */
   private val mineActivity: Observable<BaseListBean<ActivityCenterModel>>
        get() = CommonRetrofitManager.getInstance()
            .createRetrofitService(RopeService::class.java)
            .getMineActivity(mPage, pageSize, activityStatus)


    override fun load() {
        mineActivity.compose(CommonRetrofitManager.getInstance().applySchedulers(
            BaseObserver(this, this)
        ))
    }

    /**
     * Updated only when the hot-activity response has code 0. A failed request leaves its value
     * unchanged.
     */
    val hotData = MutableLiveData<List<ActivityCenterModel>>()
    fun getHotActivity(){
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
            .hotActivity.compose(
                CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(
                    object : CommonNetCallback<BaseData<List<ActivityCenterModel>>> {
                        override fun onSuccessed(activityCenterModels: BaseData<List<ActivityCenterModel>>) {
                            if (activityCenterModels.code == 0){
                                hotData.value = activityCenterModels.data
                                hotData.postValue(activityCenterModels.data)

                            }
                        }

                        override fun onFailed(msg: String) {

                        }
                    }))
            )
    }

     /**
      * Requests the rules for matchId with type "OFFICIAL". On code 0 it starts
      * TwentyOneRuleActivity with url, title and matchId extras; any other code, or a request
      * failure, shows a toast with the message instead. The activity argument serves only as the
      * Intent's context.
      */
     fun getMatchRules(activity: Activity?, matchId: String?) {
        CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java)
                .getMatchRules("OFFICIAL", matchId).compose(CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(this@ActivityCenterMineModel, object :
                        MvvmDataObserver<BaseData<RuleTitleBean>> {
                        override fun onSuccess(t: BaseData<RuleTitleBean>, isFromCache: Boolean) {
                            if (t.code == 0){
                                val intent = Intent(activity, TwentyOneRuleActivity::class.java)
                                intent.putExtra("url", t.data.url)
                                intent.putExtra("title", t.data.title)
                                intent.putExtra("matchId", matchId)
                                ActivityUtils.startActivity(intent)
                            }else{
                                TelbeLiaToast2.show(t.message)
                            }
                        }

                        override fun onFailure(e: Throwable) {
                                TelbeLiaToast2.show(e.message)
                        }
                    })
                ))
    }


    /**
     * Receives the results of load() because this model is passed as the observer. Responses with
     * a non-zero code are dropped without calling loadFail.
     */
    override fun onSuccess(t: BaseListBean<ActivityCenterModel>, isFromCache: Boolean) {
        if (t.code == 0) {
            notifyResultToListener(t, t.result.records, false, t.result.isLastPage)
        }
    }

    /**
     * Passes the error message to the base model's failure handling, or null when there is no
     * throwable.
     */
    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }
}
