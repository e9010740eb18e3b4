/*
 * Loads home statistics through a single HomeStatisticsModel and publishes each result into
 * dataModel on the UI thread, with an overload that runs a follow-up after the value is set. Paged
 * list and calendar queries are plain suspend pass-throughs to the same model. dataSuppleUpload
 * reads three retry maps from RetryFileUtil, keys 1, 0 and 2, labelled rope, stepper and dumbbell
 * in the code. When a map has entries and the app is in the foreground, it hands the map to the
 * matching retry IntentService. Rope and dumbbell run in order on one background thread, while the
 * stepper check runs in parallel on a second thread.
 */
package com.telbelia.sdb.mvvm.viewmodels

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cj.base.log.LogUtils
import com.cj.base.utils.RetryFileUtil
import com.cj.common.base.BaseListBean
import com.cj.common.bean.BigBinder
import com.cj.common.bean.statistics.DataListBean
import com.cj.common.bean.statistics.HomeStatisticsBean
import com.cj.common.finalbase.mvvm.viewmodel.BaseMvvmViewModel
import com.telbelia.sdb.mvvm.model.HomeStatisticsModel
import com.telbelia.sdb.service.DumbellRetryIntentService
import com.telbelia.sdb.service.RetryDataIntentService
import com.telbelia.sdb.service.StepRetryIntentService
import java.util.concurrent.Executors

class HomeStatisticsViewModel : BaseMvvmViewModel<HomeStatisticsModel, HomeStatisticsBean>() {

    /**
     * Holds the latest statistics result; both getHomeData overloads write it only inside
     * runOnUiThread, because LiveData.setValue must be called on the main thread.
     */
    val dataModel = MutableLiveData<HomeStatisticsBean>()
    val viewList = MutableLiveData<List<View>>()
    var pageNum = 1

    private val statisticsModel: HomeStatisticsModel= HomeStatisticsModel()
    /**
     * Returns the field instance, so the base class and the methods here work with the same model
     * object.
     */
    override fun createModel(): HomeStatisticsModel= statisticsModel

    /**
     *  timeDim  	String  	时间维度
     *  time    	String  	时间维度的样例时间
     */

    fun getHomeData(
        timeDim: String = "",
        time: String = "",
        statisticsTag: String = "",
        middleTab: String = "",
        bodyPosition: String = "",
        errorCallBack: (String) -> Unit
    ) {
        statisticsModel.getStatisticsHome(
            timeDim,
            time,
            statisticsTag,
            middleTab,
            bodyPosition,
            { data ->
                ThreadUtils.runOnUiThread {
                    dataModel.value = data
                    LogUtils.showCoutomMessage("新统计", "请求回来的数据2 = ${dataModel.value}")
                }
            },
            errorCallBack = errorCallBack
        )
    }

    /**
     * Sends the same request as the overload above, but deal runs after dataModel is set and on
     * the UI thread, so it sees the new value.
     */
    fun getHomeData(
        timeDim: String = "",
        time: String = "",
        statisticsTag: String = "",
        middleTab: String = "",
        bodyPosition: String = "",
        deal: () -> Unit = {},
        errorCallBack: (String) -> Unit
    ) {
        statisticsModel.getStatisticsHome(
            timeDim,
            time,
            statisticsTag,
            middleTab,
            bodyPosition,
            { data ->
                ThreadUtils.runOnUiThread {
                    dataModel.value = data
                    LogUtils.showCoutomMessage("新统计", "请求回来的数据 = ${dataModel.value}")
                    deal()
                }
            },
            errorCallBack = errorCallBack
        )
    }

    suspend fun getMoreList(
        timeDim: String,
        time: String,
        statisticsTag: String,
        pageNum: String,
    ): BaseListBean<DataListBean>?{
        return statisticsModel.getMoreList(timeDim, time, statisticsTag, pageNum)
    }


    suspend fun getCalendarData(
        timeDim: String,
        time: String,
        statisticsTag: String,
    ):List<Long>?{
        return statisticsModel.getCalendarData(timeDim, time, statisticsTag)
    }

    var isLast = false

    /**
     * 补传数据
     */
    fun dataSuppleUpload(activity: Activity) {
        val ropeExecutor = Executors.newSingleThreadExecutor()
        ropeExecutor.submit {
            // 上传跳绳数据
            val retryMap = RetryFileUtil().getRetryMap<Any>(1)

            // A null or empty map skips the rope service but still falls through to the dumbbell
            // upload below.
            if (retryMap?.isNotEmpty() == true) {
                com.blankj.utilcode.util.LogUtils.iTag("日志", "上传日志=$retryMap")
                // The service is started only while the activity is not finishing and the app is
                // in the foreground; otherwise nothing is started for rope data on this pass.
                if (!activity.isFinishing && AppUtils.isAppForeground()) {
                    val bundle = Bundle()
                    // The map is sent as a binder object inside a Bundle under the data extra
                    // rather than being serialized into the intent.
                    bundle.putBinder("ropeBean", BigBinder(retryMap))
                    val intent = Intent(activity, RetryDataIntentService::class.java)
                    intent.putExtra("data", bundle)
                    activity.startService(intent)
                }
            }
            //上传哑铃数据
            uploadDumbell(activity)
        }
        // Calling shutdown right after submit lets the queued task finish and then lets the thread
        // end, since no other work is submitted to this executor.
        ropeExecutor.shutdown()
        // The finishing check happens once, before submission; inside the task only the foreground
        // state is checked again.
        if (!activity.isFinishing) {
            val stepExecutor = Executors.newSingleThreadExecutor()
            stepExecutor.submit {
                // 上传踏步机数据
                val retryMap = RetryFileUtil().getRetryMap<Any>(0)
                if (retryMap?.isNotEmpty() == true) {
                    if (AppUtils.isAppForeground()) {
                        com.blankj.utilcode.util.LogUtils.iTag("补传日志", "踏步机retryList=$retryMap")

                        val bundle = Bundle()
                        bundle.putBinder("stepBean", BigBinder(retryMap))
                        val intent = Intent(activity, StepRetryIntentService::class.java)
                        intent.putExtra("data", bundle)
                        activity.startService(intent)

                    }
                } else {
                    com.blankj.utilcode.util.LogUtils.iTag("补传日志", "踏步机无需补传")

                }
            }
            stepExecutor.shutdown()
        }
    }

    /**
     * Runs on the rope executor thread after the rope step, with the same empty-map, finishing and
     * foreground rules.
     */
    private fun uploadDumbell(activity: Activity) {
        //上传哑铃
        val retryMap = RetryFileUtil().getRetryMap<Any>(2)
        LogUtils.showCoutomMessage("哑铃日志", "retryList=$retryMap")
        if (retryMap?.isNotEmpty() == true) {
            if (!activity.isFinishing  && AppUtils.isAppForeground()) {
                val bundle = Bundle()
                bundle.putBinder("dumbbellBean", BigBinder(retryMap))
                val intent = Intent(activity, DumbellRetryIntentService::class.java)
                intent.putExtra("data", bundle)
                activity.startService(intent)
            }
        }
    }

}
