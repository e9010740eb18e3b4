/*
 * Fetches the play data for one training session, picking an endpoint by practiceType.
 * "CUSTOM_PRACTICE" sends id and musicCustomPracticeType, "ONE_PRACTICE" sends durationTime, and
 * any other value loads music info by workId. All three branches return the same BaseData wrapper
 * and route it to this model's onSuccess. onSuccess passes the wrapper on only when its code is 0
 * and otherwise reports its message through loadFail. Each branch reads only the constructor
 * values it needs.
 */
package com.telbelia.rope.happyexciting.model

import com.blankj.utilcode.util.StringUtils
import com.cj.base.bean.BaseData
import com.cj.common.bean.happypractice.HappyPracticePlayBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

class HappyPracticeTrainingModel(
    private val practiceType: String,
    private val durationTime: String,
    private val workId: String,
    private val id: String,
    private val musicCustomPracticeType: String
) :
    BaseMvvmModel<BaseData<HappyPracticePlayBean?>, BaseData<HappyPracticePlayBean?>>(false, null, null) {

    private fun getPracticeRandomCustom(): Observable<BaseData<HappyPracticePlayBean?>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getPracticeRandomCustom(id, musicCustomPracticeType)
    }

    private fun getPracticeRandom(): Observable<BaseData<HappyPracticePlayBean?>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getPracticeRandom(durationTime)
    }


    private fun getMusicInfo(): Observable<BaseData<HappyPracticePlayBean?>> {
        return CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java).getMusicInfo(workId)
    }

    /**
     * A null response reaches neither listeners nor loadFail.
     */
    override fun onSuccess(
        t: BaseData<HappyPracticePlayBean?>?,
        isFromCache: Boolean
    ) {
        if (t != null) {
            // A response can arrive without a network error and still carry a non-zero code; that
            // code is turned into a failure with the server's message.
            if (t.code == 0)
                notifyResultToListener(t, t, false)
            else
                loadFail(t.message)
        }
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // The match is exact, so for example "custom_practice" in lower case fails both tests and
        // goes to getMusicInfo.
        if (StringUtils.equals(practiceType, "CUSTOM_PRACTICE")) {
            getPracticeRandomCustom().compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
        } else if (StringUtils.equals(practiceType, "ONE_PRACTICE")) {
            getPracticeRandom().compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
        } else {
            getMusicInfo().compose(
                CommonRetrofitManager.getInstance()
                    .applySchedulers(BaseObserver(this, this))
            )
        }
    }


}
