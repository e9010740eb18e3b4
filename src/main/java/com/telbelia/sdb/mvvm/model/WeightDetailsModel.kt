/*
 * Loads weight records for one time and date range. load zips a chart request with a first-page
 * list request into one WeightDetailBean, and onSuccess passes it on. getList fetches later pages
 * by itself. Every request reads the shared time and dateType, so setRealTime and setDateType must
 * be called before load or getList for a change to apply.
 */
package com.telbelia.sdb.mvvm.model

import com.cj.base.bean.BaseData
import com.cj.base.bean.weight.WeightDetailBean
import com.cj.base.bean.weight.WeightInfoList
import com.cj.base.utils.TelbeLiaToast2
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import io.reactivex.rxjava3.core.Observable

class WeightDetailsModel(var time:Long): BaseMvvmModel<WeightDetailBean,WeightDetailBean>(false,null,null){

    /**
     * Range sent with every request, and it stays WEEK until setDateType replaces it.
     */
    private var dateType:String = "WEEK"

    override fun onSuccess(t: WeightDetailBean, isFromCache: Boolean) {
        notifyResultToListener(t,t,false)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    /**
     * Observable.zip waits for one emission from each request, and an error in either one ends the
     * combined stream.
     */
    override fun load() {
        // Combines the chart data with the first page of the list data
        Observable.zip(getCharData(),getListData()) { data, data1 ->
            val bean = WeightDetailBean()
            bean.charList = data.data.detailList
            bean.list = data1.data.detailList
            // isLast comes only from the list response, so paging follows the list's pages of 20
            // and not the chart data.
            bean.isLast = data1.data.isLast
            bean
        }.compose(CommonRetrofitManager.getInstance().applySchedulers(BaseObserver(this,this)))
    }

    private fun getCharData(): Observable<BaseData<WeightInfoList>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightInfo(time.toString(),dateType)
    }

    private fun getListData(): Observable<BaseData<WeightInfoList>> {
        return CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightForData(time.toString(),dateType,1, 20)
    }

    fun setDateType(dateType:String){
        this.dateType = dateType
    }

    fun setRealTime(time:Long){
        this.time = time
    }

    /**
     * load already fetches page 1, so later pages start at 2. deal defaults to a no-op and runs
     * only when code is 0. Otherwise the server message is shown as a toast.
     */
    fun getList(pageNum: Int,deal:(BaseData<WeightInfoList>)->Unit = {}){
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .getWeightForData(time.toString(),dateType,pageNum, 20).compose(CommonRetrofitManager.getInstance().applySchedulers(CommonObserver(object : CommonNetCallback<BaseData<WeightInfoList>> {
                override fun onFailed(msg: String) {
                    TelbeLiaToast2.show(msg)
                }

                override fun onSuccessed(bean: BaseData<WeightInfoList>) {
                    if(bean.code == 0){
                        deal(bean)
                    }else{
                        TelbeLiaToast2.show(bean.message)
                    }
                }

            })))
    }
}
