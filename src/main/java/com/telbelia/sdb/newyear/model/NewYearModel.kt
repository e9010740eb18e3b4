/*
 * Fetches a New Year rank for the given id through AppNetService and places the top three entries
 * into separate LiveData. load sends the request with the schedulers from CommonRetrofitManager.
 * The inner observer accepts only a non-null response with code 0. It copies the response's
 * deviceType onto each of the first three entries and sets champion, silver and bronze. It then
 * passes the whole response to notifyResultToListener.
 */
package com.telbelia.sdb.newyear.model

import androidx.lifecycle.MutableLiveData
import com.cj.base.bean.BaseData
import com.cj.common.bean.RankBean
import com.cj.common.finalbase.BaseObserver
import com.cj.common.finalbase.mvvm.model.BaseMvvmModel
import com.cj.common.finalbase.mvvm.model.MvvmDataObserver
import com.cj.common.net.AppNetService
import com.example.lib_network.CommonRetrofitManager

class NewYearModel(val id: Int) :
    BaseMvvmModel<BaseData<RankBean>, RankBean>(false, null, null) {

    private val championBean = MutableLiveData<RankBean>()
    private val silverBean = MutableLiveData<RankBean>()
    private val bronzeBean = MutableLiveData<RankBean>()
    private val listBean = MutableLiveData<List<RankBean>?>()
    /**
     * These getters return the private MutableLiveData objects themselves, so values set in load
     * reach whoever observes them.
     */
    val champion: MutableLiveData<RankBean>
        get() = championBean

    val silver: MutableLiveData<RankBean>
        get() = silverBean

    val bronze: MutableLiveData<RankBean>
        get() = bronzeBean

    val dataList: MutableLiveData<List<RankBean>?>
        get() = listBean

    override fun onSuccess(t: BaseData<RankBean>, isFromCache: Boolean) {

    }

    override fun onFailure(e: Throwable?) {

    }

    override fun load() {
        CommonRetrofitManager.getInstance()
            .createRetrofitService(AppNetService::class.java)
            .getNewYearRank(id.toString())
            .compose(
                CommonRetrofitManager.getInstance().applySchedulers(
                    BaseObserver(
                        this,
                        object : MvvmDataObserver<BaseData<RankBean>> {
                            override fun onSuccess(
                                t: BaseData<RankBean>?,
                                isFromCache: Boolean
                            ) {
                                // Any other code, or a null response, leaves all LiveData
                                // unchanged and sends no notification.
                                if (t != null && t.code == 0) {
                                    val rankBean = t.data?.rank
                                    // A null or empty rank list skips the podium values, but the
                                    // response is still passed on below.
                                    if (rankBean != null && rankBean.isNotEmpty()) {
                                        // The entries are changed in place, so the response data
                                        // passed to the listener also carries the deviceType.
                                        rankBean[0].deviceType = t.data!!.deviceType
                                        championBean.value = rankBean[0]
                                        // The size checks guard the indexes. With two entries,
                                        // champion and silver are set, and bronze keeps whatever
                                        // value it held before.
                                        if (rankBean.size > 1) {
                                            rankBean[1].deviceType = t.data!!.deviceType
                                            silverBean.value = rankBean[1]
                                        }
                                        if (rankBean.size > 2) {
                                            rankBean[2].deviceType = t.data!!.deviceType
                                            bronzeBean.value = rankBean[2]
                                        }

                                    }
                                    notifyResultToListener(t, t.data, false)
                                }

                            }

                            override fun onFailure(e: Throwable?) {

                            }
                        }
                    )
                )
            )

    }


}
