/*
 * Fetches the user's reward summary and the reward detail records, and merges them into one
 * SteperGameBean. load() zips the two network observables and routes the result through
 * BaseObserver. That observer reports back to onSuccess or onFailure here, which hand the bean or
 * the error message to the model's listener.
 */
package com.example.steper.game.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.app.net.StepNetService
import com.example.steper.game.bean.MyRewardBean
import com.example.steper.game.bean.RewardDetailsListBean
import com.example.steper.game.bean.SteperGameBean

import io.reactivex.rxjava3.core.Observable

class SteperGameModel : BaseMvvmModel<SteperGameBean, SteperGameBean>(true, null, null) {

    val stepTime = MutableLiveData<Long>()

    private var macAddress: String? = null

    /**
     * Every load asks for page 1 with a page size of 9999, so the detail list arrives as one page.
     */
    private val pageNum = 1
    private val pageSize: Long = 9999

    private fun getRewardDetailsList( pageNum: Int , pageSize: Long) : Observable<BaseListBean<RewardDetailsListBean>>{
        return CommonRetrofitManager.getInstance().createRetrofitService(StepNetService::class.java).getRewardDetailsList(pageNum, pageSize)
    }

    private fun getMyReward(): Observable<BaseData<MyRewardBean>>{
        return CommonRetrofitManager.getInstance().createRetrofitService(StepNetService::class.java).getMyReward()
    }

    override fun load() {
        Observable.zip(
                getMyReward(),
                getRewardDetailsList(pageNum, pageSize),
                { t1, t2 -> SteperGameBean(t1.data as MyRewardBean, t2.result.records) }
        )
                .compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this, this)))
    }

    override fun onSuccess(t: SteperGameBean, isFromCache: Boolean) {
        // The same bean is passed as both result arguments, and the cache flag is ignored.
        notifyResultToListener(t, t, false, false)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

}
