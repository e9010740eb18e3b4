/*
 * Loads the list of plan templates and passes RESULT.RECORDS on as the result. It also writes the
 * response's isAutoAddTemplate flag into a LiveData that the owner hands in. The flag is set
 * before listeners are notified. A null response is ignored. A non-zero CODE reports MESSAGE
 * through loadFail.
 */
package com.telbelia.sdb.fitnessSchedule.model

import androidx.lifecycle.MutableLiveData

import com.cj.common.base.BaseListBean
import com.cj.common.bean.template.TemplateBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

class TemplateModel(var autoAddTemplate: MutableLiveData<Boolean>) :
    BaseMvvmModel<BaseListBean<TemplateBean>, List<TemplateBean>>(false, null, null) {

    override fun onSuccess(t: BaseListBean<TemplateBean>?, isFromCache: Boolean) {
        t?.let {
            if (it.CODE == 0) {
                // Uses LiveData's value setter, which must be called on the main thread.
                autoAddTemplate.value = it.RESULT.isAutoAddTemplate
                notifyResultToListener(t, it.RESULT.RECORDS, false)
            } else {
                loadFail(t.MESSAGE)
            }
        }
    }

    override fun onFailure(e: Throwable?) {

        loadFail(e?.message)
    }

    override fun load() {
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java).getPlanTemplate()
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this, this
                    )
                )
            )
    }

}
