/*
 * Fetches training statistics on demand rather than through the base model's load cycle, since
 * load and onSuccess only notify the listener with null results. Callers use getStatisticsHome, a
 * callback API for the summary, or two suspend functions for the paged detail list and the
 * calendar points. Each call builds an AppNetService request, routes it through applySchedulers
 * with a CommonObserver and treats a response code of 0 as success. The suspend functions hide
 * every failure behind a null result, so callers cannot tell a network error from a non-zero code.
 */
package com.telbelia.sdb.mvvm.model

import com.cj.base.bean.BaseData
import com.cj.common.base.BaseListBean
import com.cj.common.bean.statistics.CalenderData
import com.cj.common.bean.statistics.DataListBean
import com.cj.common.bean.statistics.HomeStatisticsBean
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import kotlinx.coroutines.suspendCancellableCoroutine

class HomeStatisticsModel : BaseMvvmModel<HomeStatisticsBean, HomeStatisticsBean> {
    /**
     * Fixed page size for getMoreList, sent to the server as the string "20".
     */
    val pageSize = 20

    constructor(): super(false, null, null)

    fun getStatisticsHome(
        timeDim: String = "",
        time: String = "",
        statisticsTag: String = "",
        middleTab: String = "",
        bodyPosition: String = "",
        successCallBack: ((HomeStatisticsBean) -> Unit),
        errorCallBack: (String) -> Unit
    ) {
        CommonRetrofitManager
            .getInstance()
            .createRetrofitService(
                AppNetService::class.java
            )
            .statisticsHome(timeDim, time, statisticsTag,middleTab, bodyPosition)
            .compose(CommonRetrofitManager.getInstance()
                .applySchedulers(CommonObserver(object :
                    CommonNetCallback<BaseData<HomeStatisticsBean>> {
                    override fun onSuccessed(baseBean: BaseData<HomeStatisticsBean>) {
                        // A reply that arrives with a non-zero code goes to errorCallBack with the
                        // server's message. This is the same path a transport failure takes, with
                        // its message from onFailed.
                        if (baseBean.code == 0) {
                            successCallBack.invoke(baseBean.data)
                        } else {
                            errorCallBack(baseBean.message)
                        }
                    }

                    override fun onFailed(msg: String) {
                        errorCallBack(msg)
                    }
                })))
    }

    override fun onSuccess(t: HomeStatisticsBean?, isFromCache: Boolean) {
        notifyResultToListener(null, null, false, false)
    }

    override fun onFailure(e: Throwable?) {
        loadFail(e?.message)
    }

    override fun load() {
        // No request is made here; statistics are fetched only through the explicit methods in
        // this class.
        notifyResultToListener(null, null, false, false)
    }

    suspend fun getMoreList(timeDim: String, time: String, statisticsTag: String, pageNum: String): BaseListBean<DataListBean>? =
        suspendCancellableCoroutine<BaseListBean<DataListBean>?> {
            CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .statisticsList(
                    timeDim, time, statisticsTag, pageNum, pageSize.toString()
                )
                .compose(
                    CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(object :
                            CommonNetCallback<BaseListBean<DataListBean>> {
                            override fun onSuccessed(baseBean: BaseListBean<DataListBean>) {
                                if (baseBean.code == 0) {
                                    // The whole list wrapper is returned, not just its records, so
                                    // the caller reads the page details from it.
                                    it.resume(baseBean, null)
                                } else {
                                    it.resume(null, null)
                                }
                            }

                            override fun onFailed(msg: String) {
                                it.resume(null, null)
                            }
                        }))
                )
        }

    suspend fun getCalendarData(timeDim: String, time: String, statisticsTag: String): List<Long>? =
        suspendCancellableCoroutine<List<Long>?> {
            CommonRetrofitManager.getInstance()
                .createRetrofitService(AppNetService::class.java)
                .statisticsCalendarData(timeDim, time, statisticsTag ,)
                .compose(
                    CommonRetrofitManager.getInstance()
                        .applySchedulers(CommonObserver(object :
                            CommonNetCallback<BaseData<CalenderData>> {
                            override fun onSuccessed(baseBean: BaseData<CalenderData>) {
                                if (baseBean.code == 0) {
                                    // Only the calendar's dataList of Long values is passed back;
                                    // a non-zero code or a failure both yield null.
                                    it.resume(baseBean.data.dataList, null)
                                } else {
                                    it.resume(null, null)
                                }
                            }

                            override fun onFailed(msg: String) {
                                it.resume(null, null)
                            }
                        }))
                )
        }


}
