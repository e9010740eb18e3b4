/*
 * Loads the data for a practice creation details screen, with two paths chosen by whether id is
 * usable. With a usable id, it fetches the unlocked music list and the practice info for that id
 * together, joins them into one HayypPracticeCreateBaseBean and hands it to this model's
 * onSuccess. Without one, it fetches only the unlocked music list and builds the bean with a null
 * info part inside its own observer. Results reach listeners through notifyResultToListener and
 * errors through loadFail. The same id test appears in load and onSuccess.
 */
package com.telbelia.rope.happyexciting.model

import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.bean.happypractice.HappyPracticeCreateHomeBean
import com.cj.common.bean.happypractice.HappyPracticeCreateMusicBean
import com.cj.common.bean.happypractice.HayypPracticeCreateBaseBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

/**
 * id counts as missing when it is empty or is the literal text "null".
 */
class HappyPracticeDetailsModel(val id: String) :
    BaseMvvmModel<HayypPracticeCreateBaseBean, HayypPracticeCreateBaseBean>(false, null, null) {

    /**
     * Asks for page 1 with a page size of 9990, so an unlocked list of up to 9990 items comes back
     * in one response; no later page is requested here.
     */
    private fun getPracticeMusicUnLockList(): Observable<BaseListBean<HappyPracticeCreateMusicBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getPracticeMusicUnLockList(1, 9990)
    }


    /**
     * Fetches the practice info for this model's id. load calls it only after the id check passes.
     */
    private fun getPracticeMusicList(): Observable<BaseData<HappyPracticeCreateHomeBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getPracticeMusicInfo(id)
    }

    /**
     * The same bean is passed as both result arguments.
     */
    override fun onSuccess(t: HayypPracticeCreateBaseBean, isFromCache: Boolean) {
        if (!StringUtils.isEmpty(id) && !StringUtils.equals(id, "null")) {
            notifyResultToListener(t, t, false)
        } else {
            notifyResultToListener(null, null, false)
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }


    override fun load() {
        if (!StringUtils.isEmpty(id) && !StringUtils.equals(id, "null")) {
            // zip emits only after both requests have emitted, pairing their first values. If
            // either request errors, the combined stream errors and onFailure receives it. The
            // info part comes from data.data and the music part from bean.result.records.
            Observable.zip(getPracticeMusicUnLockList(),
                getPracticeMusicList()
            ) { bean: BaseListBean<HappyPracticeCreateMusicBean>,
                data: BaseData<HappyPracticeCreateHomeBean> ->
                HayypPracticeCreateBaseBean(data.data, bean.result.records)
            }//合并多个请求 返回上个函所有数据
                .compose(
                    CommonRetrofitManager.getInstance()
                        .applySchedulers(BaseObserver(this, this))
                )
        } else {
            // Without a usable id, an inline observer receives the list, so this branch does not
            // pass through the model's own onSuccess.
            getPracticeMusicUnLockList()
                .compose(
                    CommonRetrofitManager.getInstance()
                        .applySchedulers(
                            BaseObserver(
                                this,
                                object :
                                    MvvmDataObserver<BaseListBean<HappyPracticeCreateMusicBean>> {
                                    override fun onSuccess(
                                        bean: BaseListBean<HappyPracticeCreateMusicBean>?,
                                        isFromCache: Boolean
                                    ) {
                                        // If the response or its result is null, the records
                                        // passed in are null, and listeners are still notified.
                                        val hayypPracticeCreateBaseBean =
                                            HayypPracticeCreateBaseBean(
                                                null,
                                                bean?.result?.records
                                            )
                                        notifyResultToListener(
                                            hayypPracticeCreateBaseBean,
                                            hayypPracticeCreateBaseBean,
                                            false
                                        )
                                    }

                                    override fun onFailure(e: Throwable?) {
                                        loadFail(e?.message)

                                    }
                                })
                        )
                )
        }
    }


}
