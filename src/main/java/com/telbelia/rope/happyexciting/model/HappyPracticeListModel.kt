/*
 * Loads the happy practice home screen: the base info and one page of the music list are fetched
 * together with zip and combined into a HappyPracticeBean. onSuccess hands the bean to listeners
 * with the page's isLastPage flag. It calls setPagerAddAdd only when more pages remain. The page
 * number mPage comes from BaseMvvmModel and is read when the list request is built.
 */
package com.telbelia.rope.happyexciting.model

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.bean.happypractice.HappyPracticeBean
import com.cj.common.bean.happypractice.HappyPracticeHomeBean
import com.cj.common.bean.happypractice.HappyPracticeMusicBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * 开心快练，获取基础信息
 */
class HappyPracticeListModel() :
    BaseMvvmModel<HappyPracticeBean, HappyPracticeBean>(true, null, null, 1) {

    private fun getPracticeBaseData(): Observable<BaseData<HappyPracticeHomeBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getPracticeBaseData()
    }

    /**
     * Requests 20 items for page mPage.
     */
    private fun getPracticeMusicList(): Observable<BaseListBean<HappyPracticeMusicBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getPracticeMusicList(mPage, 20)
    }

    override fun onSuccess(t: HappyPracticeBean, isFromCache: Boolean) {
        notifyResultToListener(t, t, false, t.happyPracticeMusicBeans.result.isLastPage)
        // On the last page setPagerAddAdd is skipped.
        if (!t.happyPracticeMusicBeans.result.isLastPage)
            setPagerAddAdd(t)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }


    override fun load() {
        // Every load fetches the base info again alongside the current music page.
        Observable.zip(getPracticeBaseData(),
            getPracticeMusicList()
        ) { data: BaseData<HappyPracticeHomeBean>,
            bean: BaseListBean<HappyPracticeMusicBean> ->
            HappyPracticeBean(data.data, bean)
        }//合并多个请求 返回上个函所有数据
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
    }


}
