/*
 * Loads the happy training state with getHappyState and passes the wrapped result unchanged to
 * listeners through onSuccess. Three helpers each fetch one piece, namely recommended music,
 * follow info and ranking. On a code of 0, each writes the data into a field of a
 * HappyExcitingBean that the caller supplies. The helpers notify no listener on success and report
 * stream errors through loadFail, so a caller must read the bean after the responses have been
 * delivered.
 */
package com.telbelia.rope.happyexciting.model

import com.cj.base.bean.BaseData
import com.cj.common.bean.happyexciting.HappyExcitingBean
import com.cj.common.bean.happyexciting.HappyExcitingDataBean
import com.cj.common.bean.happyexciting.HappyMusicDataBean
import com.cj.common.bean.happyexciting.HappyRankBean
import com.cj.common.bean.happyexciting.HappyTrainingBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

class HappyTrainingModel() :
    BaseMvvmModel<BaseData<HappyExcitingDataBean>, BaseData<HappyExcitingDataBean>>(false, null, null) {

    private fun getHappyState(): Observable<BaseData<HappyExcitingDataBean>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getHappyState()
    }

    /**
     * Fills happyMusicDataBean on the given bean. The field is assigned inside the observer
     * callback, so it is set when the response is delivered, not when this function returns.
     */
    private fun getRecommendMusic(happyExcitingBean: HappyExcitingBean) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getRecommendMusic()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, object :
                        MvvmDataObserver<BaseData<HappyMusicDataBean>> {
                        override fun onSuccess(
                            t: BaseData<HappyMusicDataBean>?,
                            isFromCache: Boolean
                        ) {
                            // A null response or a non-zero code leaves the field as it was and
                            // reports no failure.
                            if (t != null && t.code == 0){
                                happyExcitingBean.happyMusicDataBean = t.data
                            }
                        }

                        // A request error goes to the model's loadFail, the same path a failed
                        // load takes.
                        override fun onFailure(e: Throwable?) {
                            loadFail(e?.message)
                        }
                    })
                    )
            )
    }

    /**
     * Fills happyTrainingBean on the given bean, under the same rules as getRecommendMusic.
     */
    private fun getFollowInfo(happyExcitingBean: HappyExcitingBean) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getFollowInfo()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, object :
                        MvvmDataObserver<BaseData<HappyTrainingBean>> {
                        override fun onSuccess(
                            t: BaseData<HappyTrainingBean>?,
                            isFromCache: Boolean
                        ) {
                            if (t!=null && t.code == 0){
                                happyExcitingBean.happyTrainingBean = t.data

                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            loadFail(e?.message)
                        }
                    })
                    )
            )
    }

    /**
     * Fills happyRankBean on the given bean, under the same rules as getRecommendMusic.
     */
    private fun getHappyRank(happyExcitingBean: HappyExcitingBean) {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getHappyRank()
            .compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, object :
                        MvvmDataObserver<BaseData<HappyRankBean>> {
                        override fun onSuccess(
                            t: BaseData<HappyRankBean>?,
                            isFromCache: Boolean
                        ) {
                            if (t!=null && t.code == 0){
                                happyExcitingBean.happyRankBean = t.data
                            }
                        }

                        override fun onFailure(e: Throwable?) {
                            loadFail(e?.message)
                        }
                    })
                    )
            )
    }

    /**
     * No code check is made here, so a response with a non-zero code, or a null one, still goes to
     * listeners as the result.
     */
    override fun onSuccess(t: BaseData<HappyExcitingDataBean>?, isFromCache: Boolean) {
        notifyResultToListener(t, t, false)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // BaseObserver(this, this) sends the outcome to this model's onSuccess and onFailure.
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getHappyState().compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
    }
}
