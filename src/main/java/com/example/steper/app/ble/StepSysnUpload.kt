/*
 * Sends one step-machine record to the server as a one-element JSON array and also stores it in
 * the shared retry map, which is then written to a local file on a background thread. Both bean
 * entry points patch the bean first and swallow any exception. The raw-JSON entry point does no
 * patching and has no catch. Only a successful response matters here, where a bus event is posted;
 * the retry entry is stored whatever the outcome.
 */
package com.example.steper.app.ble

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cj.base.bean.BaseData
import com.cj.base.bean.step.OptionalParam
import com.cj.base.bean.step.StepBean
import com.cj.base.mananger.MyApplication
import com.cj.base.utils.RetryFileUtil
import com.cj.base.viewmodel.SharedViewModel
import com.cj.common.net.AppNetService
import com.cj.common.net.CommonNetCallback
import com.cj.common.net.CommonObserver
import com.example.lib_network.CommonRetrofitManager
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONArray

class StepSysnUpload : IStepUploadData<StepBean> {
    override fun upload(t: StepBean) {
        try {
            // Only this entry point sets equipmentType; uploadForCourse keeps whatever value the
            // caller gave.
            t.equipmentType = "13" //同步
            //这里做异常数据处理
            if (t.optionalParam == null) {
                t.optionalParam = OptionalParam(false)
            }
            // Integer division caps the step rate: 600 steps in 100 s gives 6, so trainingTime
            // becomes 300; 550 in 100 gives 5 and is kept. A zero trainingTime throws here, and
            // the catch then skips the upload entirely.
            if (t.steps / t.trainingTime > 5) {
                t.trainingTime = (t.steps / 2)
            }
            LogUtils.iTag("stepUpload", "踏步机上传,来源=${t.trainingName}")
            val stepRecodeBeanList = mutableListOf<StepBean>()
            stepRecodeBeanList.add(t)
            val json = GsonUtils.toJson(stepRecodeBeanList)
            toUpload(json)
            // Runs right after the request is issued, whatever its result, so every upload also
            // lands in the retry map keyed by startTime.
            saveToRetryListAndFile(t.startTime, t)
        } catch (e: Exception) {
            com.cj.base.log.LogUtils.showCoutomMessage("ERROR", "json解析出错,不上传")
        }
    }

    fun uploadForCourse(t: StepBean) {
        try {
            if (t.optionalParam == null) {
                t.optionalParam = OptionalParam(false)
            }
            if (t.steps / t.trainingTime > 5) {
                t.trainingTime = (t.steps / 2)
            }
            LogUtils.iTag("stepUpload", "踏步机上传,来源=${t.trainingName}")
            val stepRecodeBeanList = mutableListOf<StepBean>()
            stepRecodeBeanList.add(t)
            val json = GsonUtils.toJson(stepRecodeBeanList)
            toUpload(json)
            saveToRetryListAndFile(t.startTime, t)
        } catch (e: Exception) {
            com.cj.base.log.LogUtils.showCoutomMessage("ERROR", "json解析出错,不上传")
        }
    }

    /**
     * Sends json unchanged, with no patching and no catch, so a parse failure in toUpload reaches
     * the caller; time and bean only feed the retry store.
     */
    fun upload(time: Long, json: String, bean: StepBean) {
        toUpload(json)
        saveToRetryListAndFile(time, bean)
    }



    private fun toUpload(json: String) {
        com.cj.base.log.LogUtils.showCoutomMessage("stepInfo", "上传")
        // The log line parses json, so it must be an array whose first object has a steps field,
        // or org.json throws before any request is built.
        com.cj.base.log.LogUtils.showCoutomMessage(
            "stepInfo",
            "同步数据...首页数据...数据回调,上传," + JSONArray(json).getJSONObject(
                0
            ).getString(
                "steps"
            ) + " 完整json=" + json
        )
        CommonRetrofitManager.getInstance().createRetrofitService(AppNetService::class.java)
            .uploadStepRecode(
                RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json)
            )
            .compose(CommonRetrofitManager.getInstance().applySchedulers(
                CommonObserver<BaseData<String>>(object :
                    CommonNetCallback<BaseData<String>> {
                    // Failures are ignored here; the record survives only through the retry map.
                    override fun onFailed(msg: String) {

                    }

                    override fun onSuccessed(bindFlagBaseData: BaseData<String>) {
                        if (bindFlagBaseData.code == 0) {
                            //数据上传成功，发送消息
                            LiveEventBus.get(
                                "stepUploadOver",
                                String::class.java
                            ).post(
                                "stepUploadOver"
                            )
                        }
                    }
                })))
    }

    private fun saveToRetryListAndFile(time: Long, bean: StepBean) {
        val sharedViewModel: SharedViewModel =
            MyApplication.getInstance().applicationScopeViewModel
        sharedViewModel.addStepRetryList(time, bean)
        // A new single-thread executor is created for each call; shutdown still lets the submitted
        // file write finish but refuses further tasks.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            //保存到本地
            RetryFileUtil().saveToLocal(sharedViewModel.stepRetryMap, 0)
        }
        executor.shutdown()
    }
}
