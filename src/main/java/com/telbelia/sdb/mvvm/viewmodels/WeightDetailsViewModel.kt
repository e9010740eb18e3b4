/*
 * Wraps a WeightDetailsModel created on first use from the constructor time, and forwards date
 * type, real time and paged list requests to it. It also keeps the page number and an is-last flag
 * for the caller. createModel must run before the setters and getList, because they act through
 * weightModel and do nothing while it is null.
 */
package com.telbelia.sdb.mvvm.viewmodels

import com.cj.base.bean.BaseData
import com.cj.base.bean.weight.WeightDetailBean
import com.cj.base.bean.weight.WeightInfoList
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.mvvm.model.WeightDetailsModel

class WeightDetailsViewModel(
    val time: Long,
) : BaseMvvmViewModel<WeightDetailsModel,
        WeightDetailBean>() {

    private var weightModel: WeightDetailsModel? = null
    override fun createModel(): WeightDetailsModel {
        if (weightModel == null) {
            weightModel = WeightDetailsModel(time)
        }
        return weightModel!!
    }

    var pageNum = 1

    fun setDateType(dateType: String) {
        weightModel?.setDateType(dateType)
    }

    fun setRealTime(time: Long) {
        weightModel?.setRealTime(time)
    }

    private var isLast = false

    fun setIsLast(isLast: Boolean) {
        this.isLast = isLast
    }

    fun getIsLast(): Boolean {
        return isLast
    }

    /**
     * Sends the current pageNum to the model and passes the model's response straight to deal, so
     * pageNum must be set before this call.
     */
    fun getList(deal: (BaseData<WeightInfoList>) -> Unit = {}) {
        weightModel?.apply {
            getList(pageNum, deal = { data ->
                deal(data)
            })
        }
    }

}
