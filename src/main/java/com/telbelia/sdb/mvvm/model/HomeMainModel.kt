/*
 * Builds the app home page from three requests sent at once: the home page data from
 * AppNetService, plus hot activities and home items from RopeService. Observable.zip emits once
 * all three have answered and errors if any of them fails, so the page is either complete or
 * handed to onFailure. The combined HomePageBean goes to applySchedulers with a BaseObserver
 * created from this model. Its onSuccess override forwards the bean unchanged as both results.
 */
package com.telbelia.sdb.mvvm.model

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseDataListBean
import com.cj.common.bean.HomeItemBean
import com.cj.common.bean.HomeMainBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.app.bean.HotActiveBean
import com.telbelia.rope.net.RopeService
import com.telbelia.sdb.bean.HomePageBean
import io.reactivex.rxjava3.core.Observable

class HomeMainModel: BaseMvvmModel<HomePageBean, HomePageBean> {

    private fun getHome(): Observable<BaseData<HomeMainBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).homePage
    }

    private fun getHotPlace(): Observable<BaseDataListBean<HotActiveBean>> {
        // The hot activity list is requested for the fixed key PUBLIC_HOME.
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java).getHotActives("PUBLIC_HOME")
    }

    private fun getHomeItem(): Observable<BaseData<HomeItemBean>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(RopeService::class.java).getHomeItem("")
    }

    // 添加一个什么参数都不传递的唯一构造函数
    constructor(): super(false, null, null)

    public override fun load() {
            Observable.zip(getHome(), getHotPlace(), getHomeItem())
                {homeBean: BaseData<HomeMainBean>, hotPlace: BaseDataListBean<HotActiveBean>, homeItem: BaseData<HomeItemBean>->
                    val bean = HomePageBean()
                    // Only the data payloads are copied; the wrappers' codes and messages are not
                    // checked here.
                    bean.homeMainBean = homeBean.data
                    bean.hotActiveBeans = hotPlace.data
                    bean.homeItemBean = homeItem.data
                    bean
                }.compose(CommonRetrofitManager.getInstance()
                .applySchedulers(BaseObserver(this, this)))
    }

    override fun onSuccess(t: HomePageBean, isFromCache: Boolean) {
            notifyResultToListener(t, t, false, false)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }
}
