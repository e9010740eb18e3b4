/*
 * Loads the user's feedback list page by page from the network and feeds each page to the base
 * model's listeners. It reports a failure when the response code is not 0 or the request errors.
 */
package com.telbelia.sdb.activity.feedback

import com.cj.common.base.BaseListBean
import com.cj.common.bean.FeedbackBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

class FeedbackModel(isPaging: Boolean, cachedPreferenceKey: String?, apkPredefinedData: String?, vararg initPageNumber: Int) :
    BaseMvvmModel<BaseListBean<FeedbackBean>, List<FeedbackBean>>(isPaging, cachedPreferenceKey, apkPredefinedData, *initPageNumber) {
    override fun load() {
        // Requests page mPage with a fixed page size of 20; BaseObserver is given this model, so
        // responses return to onSuccess or onFailure below.
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getMyFeedback(mPage, 20).compose(CommonRetrofitManager.getInstance().applySchedulers<BaseListBean<FeedbackBean>>(BaseObserver<BaseListBean<FeedbackBean>>(this, this)))
    }

    /**
     * Only a non-null response with code 0 reaches listeners. Any other code is reported through
     * loadFail.
     */
    override fun onSuccess(t: BaseListBean<FeedbackBean>?, isFromCache: Boolean) {
        // A null response stops here without reaching either listeners or loadFail.
        if (t != null) {
            if (t.code == 0) {
                // records becomes the page's items, and isLastPage lets the base model know
                // whether more pages remain.
                notifyResultToListener(t, t.result.records, false, t.result.isLastPage)
            } else {
                loadFail(null)
            }
        }
    }

    override fun onFailure(e: Throwable?) {
        // The message passed on is null when the throwable or its message is null.
        loadFail(e?.message)
    }
}
