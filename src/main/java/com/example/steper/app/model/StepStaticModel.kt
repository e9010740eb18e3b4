/*
 * Loads one step record by id and passes the result to the MVVM listener. The secondary
 * constructor runs the primary with no paging, cache key or predefined data, then stores the id.
 * load() either requests getRecode with that id, handing this model to BaseObserver as the data
 * observer, or reports a null result at once when the id is 0.
 */
package com.example.steper.app.model

import com.cj.base.bean.BaseData
import com.cj.base.bean.step.StepBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.example.lib_network.CommonRetrofitManager
import com.example.steper.app.net.StepNetService

import io.reactivex.rxjava3.core.Observer

class StepStaticModel(
    isPaging: Boolean,
    cachedPreferenceKey: String?,
    apkPredefinedData: String?,
    vararg initPageNumber: Int
) : BaseMvvmModel<BaseData<StepBean?>?, StepBean?>(
    isPaging,
    cachedPreferenceKey,
    apkPredefinedData,
    *initPageNumber
) {
    /**
     * 0 means no record, and load() then makes no network request.
     */
    private var recordId = 0

    constructor(recordId: Int) : this(false, null, null) {
        this.recordId = recordId
    }

    override fun load() {

        if (recordId != 0) {
            CommonRetrofitManager.getInstance().createRetrofitService(
                StepNetService::class.java
            )
                .getRecode(recordId)
                .compose(
                    CommonRetrofitManager.getInstance().applySchedulers(
                        BaseObserver(this as BaseMvvmModel<*, *>, this as MvvmDataObserver<*>) as Observer<BaseData<StepBean>>
                    )
                )

        } else {
            // With no id, the listener gets a null bean and null data.
            notifyResultToListener(null, null, false)

        }


    }

    override fun onSuccess(bean: BaseData<StepBean?>?, fromCache: Boolean) {
        //通知监听者
        notifyResultToListener(bean, bean?.data, false)
    }

    override fun onFailure(e: Throwable?) {
        // Only the message is passed on, so a null throwable gives a null message.
        loadFail(e?.message)
    }

}
